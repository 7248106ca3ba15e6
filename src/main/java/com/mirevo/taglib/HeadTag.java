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
            if(!super.init())
                throw super.initError;
            // A failure is thrown as a JspException and writes nothing; returning SKIP_BODY
            // skips any body.
            pageContext.getOut().print(super.toolkit.getRequiredHTML(super.userID).toString());
        }
        catch(Exception e)
        { 
            throw new JspException(e);
        }

        return SKIP_BODY;
    }
}
