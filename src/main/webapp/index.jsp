<%@ taglib uri="http://mirevo.com/taglib" prefix="rpt" %>
<html>
<head>
<title>Report</title>
<rpt:head/>
</head>
<body>
<rpt:connect left="0" top="0" width="10" height="10"/>
<rpt:toc left="10" top="10" width="180" height="400" isVisible="yes" bgcolor="#f0f0f0"/>
<rpt:report left="200" top="10" width="560" height="400" isVisible="true" bgcolor="#ffffff"/>
</body>
</html>
