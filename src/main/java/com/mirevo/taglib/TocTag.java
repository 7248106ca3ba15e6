package com.mirevo.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * TocTag is a JSP tag component that writes the table of contents browser
 * of a report.
 *
 */
public class TocTag extends TagLibBase
{
    private int width = 0;
    private int height = 0;
    private int top = 0;
    private int left = 0;
    private String visibleText = "yes";
    private String outText = "";

    public int getTop()
    {

		return this.top;

    }

    public void setTop(int top)
    {

		this.top = top;

    }

    public int getLeft()
    {

		return this.left;

    }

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
     * Uses the same layout as ReportTag, with toctag hidden input names, but writes the table of
     * contents browser.
     */
    public int doStartTag() throws JspException
    {

		try
		{
			if(!super.init())
				throw super.initError;

			JspWriter jw = pageContext.getOut();
			jw.print("<INPUT TYPE=\"hidden\" name=\"toctagtop\" id=\"toctagtop\" value=\"" + getTop() + "\">");
			jw.print("<INPUT TYPE=\"hidden\" name=\"toctagleft\" id=\"toctagleft\" value=\"" + getLeft() + "\">");
			jw.print("<INPUT TYPE=\"hidden\" name=\"toctagheight\" id=\"toctagheight\" value=\"" + getHeight() + "\">");
			jw.print("<INPUT TYPE=\"hidden\" name=\"toctagwidth\" id=\"toctagwidth\" value=\"" + getWidth() + "\">");
			
			// If the toolkit throws, it does so after the hidden inputs are written, and the failure
			// is thrown as a JspException.
			jw.print(super.toolkit.getTOCBrowser(super.userID, getLeft(), getTop(), getWidth(), getHeight(), super.isVisible(), super.getBgcolor()).toString());
		}
		catch(Exception e)
		{ throw new JspException(e);}

		return SKIP_BODY;
    }

}
