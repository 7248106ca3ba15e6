package com.mirevo.taglib;

import javax.servlet.jsp.JspException;

/**
 * HeadTag is a JSP tag component that writes the required HTML.
 */


public class HeadTag extends TagLibBase
{
    public int doStartTag() throws JspException
    {
        try
        {
            super.init();
            // A failure prints a stack trace and writes nothing; returning 0 (SKIP_BODY) skips any
            // body.
            pageContext.getOut().print(super.toolkit.getRequiredHTML(super.userID).toString());
        }
        catch(Exception e)
        { 
            e.printStackTrace();
        }

        return 0;
    }
}
