package com.mirevo.taglib;

import javax.servlet.jsp.JspException;

/**
 * ConnectTag is a JSP tag component that writes the connect frame.
 *
 */
public class ConnectTag extends TagLibBase
{
    private int width = 0;
    private int height = 0;
    private int top = 0;
    private int left = 0;
    private String visibleText = "yes";
    private String topText = "";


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
     * Writes the connect frame from the toolkit at left, top, width and height, which all default
     * to 0 when the tag sets none. It returns SKIP_BODY, so any tag body is not evaluated.
     */
    public int doStartTag() throws JspException
    {

        try
        {
            // If init fails, its failure is thrown as a JspException and this tag writes nothing.
            if(!super.init())
                throw super.initError;

            pageContext.getOut().print(super.toolkit.getConnectFrame(super.userID, "\n", 2, getLeft(), getTop(), getWidth(),getHeight()).toString());
        }
        catch(Exception e)
        { throw new JspException(e); }

        return SKIP_BODY;
    }

}
