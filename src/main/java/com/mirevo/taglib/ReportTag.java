package com.mirevo.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * ReportTag is a JSP tag component that writes the report browser.
 *
 */
public class ReportTag extends TagLibBase
{
    private int width = 0;
    private int height = 0;
    private int top = 0;
    private int left = 0;
    private String visibleText = "yes";
    private String outText = "";


    /**
     *Return the top of this object
     *
     *@return    Top location of this object
     */
    public int getTop()
    {
        return this.top;
    }


    /**
     *Set the top of this object
     *
     *@param  top  Top location for this object
     */
    public void setTop(int top)
    {
        this.top = top;
    }


    /**
     *Return the left of this object
     *
     *@return    Left location of this object
     */
    public int getLeft()
    {
        return this.left;
    }


    /**
     *Set the left of this object
     *
     *@param  left  Left location for this object
     */
    public void setLeft(int left)
    {
        this.left = left;
    }


    /**
     * Return the height of this object.
     *
     *@return    The height value
     */
    public int getHeight()
    {
        return this.height;
    }


    /**
     * Set the height of this object.
     *
     *@param  height  The height value
     */
    public void setHeight(int height)
    {
        this.height = height;
    }

    
    /**
     * Return the width of this object.
     *
     *@return    The width
     */
    public int getWidth()
    {
        return this.width;
    }


    /**
     * Set the width of this object.
     *
     *@param  width  The width value
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

   
    /**
     * Writes the geometry into hidden inputs with fixed names (rpttagtop, rpttagleft,
     * rpttagheight, rpttagwidth) for page script. It then writes the report browser, passing
     * visibility and background colour from TagLibBase.
     */
    public int doStartTag() throws JspException
    {

        try
        {
            if(!super.init())
                throw super.initError;

            JspWriter jw = pageContext.getOut();
            // The values are ints, so they go into the attribute unescaped.
            jw.print("<INPUT TYPE=\"hidden\" name=\"rpttagtop\" id=\"rpttagtop\" value=\"" + getTop() + "\">");
            jw.print("<INPUT TYPE=\"hidden\" name=\"rpttagleft\" id=\"rpttagleft\" value=\"" + getLeft() + "\">");
            jw.print("<INPUT TYPE=\"hidden\" name=\"rpttagheight\" id=\"rpttagheight\" value=\"" + getHeight() + "\">");
            jw.print("<INPUT TYPE=\"hidden\" name=\"rpttagwidth\" id=\"rpttagwidth\" value=\"" + getWidth() + "\">");
            
            // If this call throws, the hidden inputs are already written and the failure is
            // thrown as a JspException. Returns SKIP_BODY.
            jw.print(super.toolkit.getReportBrowser(super.userID, "\n", 2, getLeft(), getTop(), getWidth(), getHeight(), super.isVisible(), super.getBgcolor()).toString());
        }
        catch(Exception e)
        { throw new JspException(e); }

        return SKIP_BODY;
    }

}
