/*
 * Writes an IFRAME whose inline style, id, name and frame attributes come from the tag's settings,
 * then a script block that measures the rendered frame and only then loads its source with the
 * measured size appended as cw and ch parameters. doStartTag decides once from the User-Agent
 * header whether the browser is treated as IE, and that choice picks both the fallback sizes and
 * the way the script measures. Every string setting is escaped before it is written, with one
 * helper for HTML attribute text and one for JavaScript string literals. Width, height, top and
 * left are kept as strings so both the int and the String setters can fill them.
 */
package com.mirevo.taglib;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class MainPageTag extends TagLibBase
{
    private String align = "";
    private String frameborder="";
    private int marginwidth=0;
    private int marginheight=0;
    private String scrolling="";
    private String id="";
    private String name="";
    private String src = "";
    /**
     * Defaults to absolute, which is what makes the top and left offsets written in doStartTag
     * move the frame.
     */
    private String position = "absolute";
    /**
     * Empty by default; an empty width or height is written as 100%, and a non-empty value gets a
     * px suffix, so these should hold plain numbers.
     */
    private String width = "";
    private String height = "";
    private String top = "";
    private String left = "";
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public String getId()
    {
        return this.id;
    }
    
    public void setMarginheight(int h)
    {
        this.marginheight = h;
    }
    
    public int getMarginheight()
    {
        return this.marginheight;
    }
    
    public void setScrolling(String s)
    {
        this.scrolling = s;
    }
    
    public String getScrolling()
    {
        return this.scrolling;
    }
    
    public String getTop()
    {
        return this.top;
    }

    
    public void setTop(String top)
    {
        this.top = top;
    }

    
    public void setAlign(String a)
    {
        this.align = a;
    }
    
    public String getAlign()
    {
        return this.align;
    }
    
    /**
     * Stores the int as text, so 10 becomes "10" and is later written as top:10px; the String
     * overload stores its value as given.
     */
    public void setTop(int t)
    {
        this.top = String.valueOf(t); 
    }
    
    public void setMarginwidth(int w)
    {
        this.marginwidth = w;
    }
    
    public int getMarginwidth()
    {
        return this.marginwidth;
    }
    
    public void setSrc(String s)
    {
        this.src = s;
    }
    
    public String getSrc()
    {
        return this.src;
    }
    
    public String getLeft()
    {
        return this.left;
    }

    
    public void setLeft(String left)
    {
        this.left = left;
    }

    
    public void setLeft(int l)
    {
        this.left = String.valueOf(l);
    }
    
    public void setName(String n)
    {
        this.name = n;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public void setFrameborder(String f)
    {
        this.frameborder = f;
    }
    
    public String getFrameborder()
    {
        return this.frameborder;
    }

    
    public void setPosition(String position)
    {
        this.position = position;
    }
    
    public String getPosition()
    {
        return this.position;
    }

    
    public String getHeight()
    {
        return this.height;
    }

    
    public void setHeight(String height)
    {
        this.height = height;
    }
    
    public void setHeight(int height)
    {
        this.height = String.valueOf(height);
    }
    
    public String getWidth()
    {
        return this.width;
    }
    
    public void setWidth(String width)
    {
        this.width = width;
    }
    
    public void setWidth(int width )
    {
        this.width = String.valueOf(width);
    }

    
    public int doStartTag() throws JspException
    {
        try
        {
            // a missing User-Agent is treated as IE
            boolean isIE = true;
            // isIE stays true when the header is absent or contains MSIE, and is false otherwise.
            String userAgent = ((HttpServletRequest)pageContext.getRequest()).getHeader("User-Agent");
            if(userAgent == null || userAgent.indexOf("MSIE") != -1){
                isIE = true;
            }else{
                isIE = false;
            }
            JspWriter out = pageContext.getOut();

            out.print("<IFRAME align=\"" + escapeAttribute(getAlign()));
            out.print("\" style=\"position: " + escapeAttribute(getPosition()) + ";");

            // A value of "640" gives width:640px; the empty default gives width:100%; only a null
            // value reaches the last branch, which uses 100% for IE and 800px elsewhere.
            String sWidth = getWidth();
            if(sWidth != null && !sWidth.equals("")){
                out.print("width:" + escapeAttribute(sWidth) + "px;");
            }else if (sWidth != null && !sWidth.equals("-1")){
                out.print("width:100%;");
            } else {
                out.print("width:"+(isIE?"100%":"800px")+";");
            }

            String sHeight = getHeight();
            if(sHeight != null && !sHeight.equals("")){
                out.print("height:" + escapeAttribute(sHeight) + "px;");
            }else if (sHeight != null && !sHeight.equals("-1")){
                out.print("height:100%;");
            } else {
                out.print("height:"+(isIE?"100%":"600px")+";");
            }
            
            // Top and left are written only when non-empty, so by default no offsets appear in the
            // style.
            String t = getTop();
            if(t != null && !t.equals("")){
                out.print("top:" + escapeAttribute(t) + "px;");
            }

            String l = getLeft();
            if(l != null && !l.equals("")){
                out.print("left:" + escapeAttribute(l) + "px;");
            }

            // The script below looks the frame up by this same id, so the fallback must be applied
            // before both the attribute and the script are written.
            String id = getId();
            if(id == null || id.equals("")){
                id = "jinfonetmainpagetaglib";
            }
            out.print("border:default;\" id=\"" + escapeAttribute(id));
            out.print("\" name=\"" + escapeAttribute(getName()));
            out.print("\" frameborder=\"" + escapeAttribute(getFrameborder()));
            // The margins are ints and are written unescaped with px appended, so 5 becomes
            // marginWidth="5px".
            out.print("\" marginWidth=\"" + getMarginwidth() + "px");
            out.print("\" marginHeight=\"" + getMarginheight() + "px");
            out.print("\" scrolling=\"" + escapeAttribute(getScrolling()));
            // The src attribute starts empty, so the frame loads nothing until the script sets
            // obj.src with the size added.
            out.print("\" src=\"\" >");
            out.print("</IFRAME>");
            // the frame's src is set by script so the frame size can be appended
            out.print("<script language=\"JavaScript\">\n<!--\n");
            out.print("var obj = document.getElementById(\""+escapeScriptString(id)+"\");\n");
            out.print("var strSrc =\"" + escapeScriptString(getSrc()) + "\";\n");
            out.print("if(obj){\n");
            // The IE branch reads offsetWidth and offsetHeight; the other reads the computed width
            // and height, where parseInt turns a value such as "800px" into 800.
            if(isIE){
                out.print("strSrc += \"&cw=\" + obj.offsetWidth + \"&ch=\" + obj.offsetHeight;\n");
            } else {
                out.print("strSrc += \"&cw=\" + parseInt(document.defaultView.getComputedStyle(obj, \"\").getPropertyValue(\"width\")) + \"&ch=\" + parseInt(document.defaultView.getComputedStyle(obj, \"\").getPropertyValue(\"height\"));\n");
            }
            out.print("obj.src = strSrc;\n");
            out.print("}else{\n");
            out.print("\talert(\"mainpage taglib's id is error!\");\n");
            out.print("}\n");
            out.print("//-->\n");
            out.print("</script>\n");
        }
        catch(Exception e)
        { e.printStackTrace(); }

        // Exceptions above are only printed, not rethrown, so whatever was already written stays
        // on the page; the body is skipped either way.
        return SKIP_BODY;
    }

    /**
     * HTML-escapes the five markup characters so a quote in the value stays inside the attribute;
     * a"b becomes a&quot;b. A null value is written as the text "null".
     */
    private static String escapeAttribute(String value)
    {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for(int i = 0; i < s.length(); i++){
            char c = s.charAt(i);
            switch(c){
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeScriptString(String value)
    {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for(int i = 0; i < s.length(); i++){
            char c = s.charAt(i);
            if(c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
                || c < 0x20 || c == '\u2028' || c == '\u2029'){
                // toHexString gives no leading zeros, so the loop pads to four digits: a newline
                // gives "a", written as 000a.
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for(int j = hex.length(); j < 4; j++){
                    sb.append('0');
                }
                sb.append(hex);
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
