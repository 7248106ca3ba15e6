// Stand-in for the report server's DHTML API (jet.web.dhtml), used to build, test and run the
// tag library; the report server itself is not part of this project. It writes plain markup
// made from its arguments and renders no report.
package jet.web.dhtml;

/**
 * Writes the pieces of a report page for a report id.
 */
public class DHTMLToolkit
{
    public StringBuffer getRequiredHTML(String rptId)
    {
        return new StringBuffer("<meta name=\"rptId\" content=\"" + escape(rptId) + "\">\n")
            .append("<style type=\"text/css\">.dhtml { border: 1px solid #999; overflow: auto; }</style>\n");
    }

    public StringBuffer getConnectFrame(String rptId, String separator, int indent,
        int left, int top, int width, int height)
    {
        return element("connect", rptId, separator, indent, left, top, width, height, "");
    }

    public StringBuffer getReportBrowser(String rptId, String separator, int indent,
        int left, int top, int width, int height, boolean visible, String bgcolor)
    {
        return element("report", rptId, separator, indent, left, top, width, height, look(visible, bgcolor));
    }

    public StringBuffer getTOCBrowser(String rptId, int left, int top, int width, int height,
        boolean visible, String bgcolor)
    {
        return element("toc", rptId, "", 0, left, top, width, height, look(visible, bgcolor));
    }

    private static String look(boolean visible, String bgcolor)
    {
        String style = "visibility:" + (visible ? "visible" : "hidden") + ";";
        if(bgcolor != null && !bgcolor.equals(""))
            style += "background-color:" + escape(bgcolor) + ";";
        return style;
    }

    /**
     * An absolutely positioned DIV at the given place and size, its content on a line of its own
     * after the separator and indent.
     */
    private static StringBuffer element(String kind, String rptId, String separator, int indent,
        int left, int top, int width, int height, String style)
    {
        StringBuffer sb = new StringBuffer("<div class=\"dhtml\" id=\"dhtml" + kind + "\" style=\"position:absolute;left:"
            + left + "px;top:" + top + "px;width:" + width + "px;height:" + height + "px;" + style + "\">");
        sb.append(separator);
        for(int i = 0; i < indent; i++)
            sb.append(' ');
        sb.append(kind + " of report " + escape(rptId)).append(separator).append("</div>");
        return sb;
    }

    private static String escape(String value)
    {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
