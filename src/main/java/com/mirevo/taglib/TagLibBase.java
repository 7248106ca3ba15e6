package com.mirevo.taglib;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import jet.web.dhtml.DHTMLService;
import jet.web.dhtml.DHTMLToolkit;
import jet.web.dhtml.DHtmlAPI;
import jet.web.dhtml.SimpleDHtmlAPI;

/**
 *  Class TagLibBase extends BodyTagSupport that is the base class for all
 * the jsp tag library objects.
 *
 */
public class TagLibBase extends BodyTagSupport
{
    public DHTMLToolkit toolkit;
    public String userID;
    public DHtmlAPI dhtmlAPI;
    public HttpServletRequest request;
    public Exception initError;
    private String visible = "yes";
    private String bgcolor = "";


    public int doEndTag() throws JspException
    {
        // EVAL_PAGE continues with the rest of the page after the tag.
        return EVAL_PAGE;
    }


    /**
     *Return whether this component should be visible during
     * generation
     *
     *@return    Returns true if this component should be visible
     */
    public boolean isVisible()
    {
        // Only "yes" or "true", in any case, count as visible; every other value means hidden.
        if(getIsVisible().equalsIgnoreCase("yes") ||
            getIsVisible().equalsIgnoreCase("true"))
            return true;

        return false;
    }


    /**
     * Fills the public fields that subclasses read, so it must run before toolkit or userID is
     * used. userID is the rptId request parameter, which is null when absent.
     */
    public boolean init()
    {
        try
        {
            dhtmlAPI = DHTMLService.getDHtmlAPI();
            request = (HttpServletRequest)pageContext.getRequest();
            userID = request.getParameter("rptId");
            // The cast requires the SimpleDHtmlAPI implementation. Any other one throws, and init
            // returns false with the earlier fields already set and the failure in initError.
            toolkit = ((SimpleDHtmlAPI)dhtmlAPI).getDHTMLToolkit();
            return true;
        }
        catch(Exception e)
        { initError = e; return false; }
    }


    /**
     *Return the background color of this component
     *
     *@return    Background color as string
     */
    public String getBgcolor()
    {
        return this.bgcolor;
    }


    public void setBgcolor(String color)
    {
        this.bgcolor = color;
    }


    public String getIsVisible()
    {
        return this.visible;
    }


    public void setIsVisible(String value)
    {
        this.visible = value;
    }
}
