<%@ taglib uri="http://mirevo.com/taglib" prefix="rpt" %>
<html>
<head><title>Report page</title></head>
<body>
<rpt:mainpage id="report" name="report" src="index.jsp?rptId=${param.rptId}" width="800" height="480" frameborder="0" scrolling="auto"/>
</body>
</html>
