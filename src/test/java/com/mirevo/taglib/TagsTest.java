package com.mirevo.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.xml.parsers.DocumentBuilderFactory;

import jet.web.dhtml.DHTMLToolkit;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Drives each tag as a JSP container does: setPageContext, the attribute setters, doStartTag and
 * doEndTag, then reads what the page got.
 */
public class TagsTest
{
    private final DHTMLToolkit toolkit = new DHTMLToolkit();
    private final MockHttpServletRequest request = new MockHttpServletRequest();
    private final MockPageContext page = new MockPageContext(new MockServletContext(), request);

    private <T extends TagLibBase> T tag(T tag)
    {
        request.setParameter("rptId", "sales");
        tag.setPageContext(page);
        return tag;
    }

    private String run(TagLibBase tag) throws Exception
    {
        assertEquals(Tag.SKIP_BODY, tag.doStartTag());
        assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
        return ((MockHttpServletResponse)page.getResponse()).getContentAsString();
    }

    private static String inputs(String prefix, int top, int left, int height, int width)
    {
        return "<INPUT TYPE=\"hidden\" name=\"" + prefix + "top\" id=\"" + prefix + "top\" value=\"" + top + "\">"
            + "<INPUT TYPE=\"hidden\" name=\"" + prefix + "left\" id=\"" + prefix + "left\" value=\"" + left + "\">"
            + "<INPUT TYPE=\"hidden\" name=\"" + prefix + "height\" id=\"" + prefix + "height\" value=\"" + height + "\">"
            + "<INPUT TYPE=\"hidden\" name=\"" + prefix + "width\" id=\"" + prefix + "width\" value=\"" + width + "\">";
    }

    @Test
    public void headWritesRequiredHtmlForTheRequestedReport() throws Exception
    {
        assertEquals(toolkit.getRequiredHTML("sales").toString(), run(tag(new HeadTag())));
    }

    @Test
    public void connectWritesFrameAtItsGeometry() throws Exception
    {
        ConnectTag tag = tag(new ConnectTag());
        tag.setTop(20);
        tag.setLeft(10);
        tag.setWidth(300);
        tag.setHeight(40);
        assertEquals(toolkit.getConnectFrame("sales", "\n", 2, 10, 20, 300, 40).toString(), run(tag));
    }

    @Test
    public void reportWritesHiddenGeometryThenBrowser() throws Exception
    {
        ReportTag tag = tag(new ReportTag());
        tag.setTop(5);
        tag.setLeft(200);
        tag.setWidth(560);
        tag.setHeight(400);
        assertEquals(inputs("rpttag", 5, 200, 400, 560)
            + toolkit.getReportBrowser("sales", "\n", 2, 200, 5, 560, 400, true, ""), run(tag));
    }

    @Test
    public void tocWritesHiddenGeometryThenBrowser() throws Exception
    {
        TocTag tag = tag(new TocTag());
        tag.setTop(5);
        tag.setLeft(10);
        tag.setWidth(180);
        tag.setHeight(400);
        assertEquals(inputs("toctag", 5, 10, 400, 180)
            + toolkit.getTOCBrowser("sales", 10, 5, 180, 400, true, ""), run(tag));
    }

    @Test
    public void visibilityAndBackgroundAreHandedOn() throws Exception
    {
        String[] visible = {"yes", "TRUE"};
        for(String value : visible){
            ReportTag tag = new ReportTag();
            tag.setIsVisible(value);
            assertTrue(value, tag.isVisible());
        }
        TocTag tag = tag(new TocTag());
        tag.setIsVisible("no");
        tag.setBgcolor("#eeeeee");
        assertTrue(run(tag).endsWith(toolkit.getTOCBrowser("sales", 0, 0, 0, 0, false, "#eeeeee").toString()));
    }

    @Test
    public void toolkitTagsThrowTheFailureThatStoppedThem() throws Exception
    {
        final IllegalStateException failure = new IllegalStateException("no request");
        TagLibBase[] tags = {new HeadTag(), new ConnectTag(), new ReportTag(), new TocTag()};
        for(TagLibBase tag : tags){
            tag.setPageContext(new MockPageContext(new MockServletContext(), request) {
                @Override
                public ServletRequest getRequest()
                {
                    throw failure;
                }
            });
            try{
                tag.doStartTag();
                fail(tag.getClass().getSimpleName() + " hid the failure");
            }catch(JspException e){
                assertSame(failure, e.getCause());
            }
        }
    }

    @Test
    public void mainPageWritesFrameAndScriptThatAppendsItsSize() throws Exception
    {
        request.addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)");
        MainPageTag tag = tag(new MainPageTag());
        tag.setId("report");
        tag.setName("report");
        tag.setSrc("index.jsp?rptId=sales");
        tag.setWidth("640");
        tag.setHeight(480);
        tag.setTop(8);
        tag.setLeft("16");
        tag.setMarginwidth(2);
        tag.setScrolling("auto");
        String out = run(tag);
        assertTrue(out, out.startsWith("<IFRAME align=\"\" style=\"position: absolute;width:640px;height:480px;top:8px;left:16px;"
            + "border:default;\" id=\"report\" name=\"report\" frameborder=\"\" marginWidth=\"2px\" marginHeight=\"0px\""
            + " scrolling=\"auto\" src=\"\" ></IFRAME>"));
        assertTrue(out, out.contains("var obj = document.getElementById(\"report\");\nvar strSrc =\"index.jsp?rptId=sales\";\n"
            + "if(obj){\nstrSrc += \"&cw=\" + obj.offsetWidth + \"&ch=\" + obj.offsetHeight;\nobj.src = strSrc;\n}"));
    }

    @Test
    public void mainPageFallsBackWhenAttributesAreEmpty() throws Exception
    {
        String out = run(tag(new MainPageTag()));
        assertTrue(out, out.contains("style=\"position: absolute;width:100%;height:100%;border:default;\""));
        assertTrue(out, out.contains("obj.offsetWidth"));
        Matcher frame = Pattern.compile("id=\"(\\w+)\"").matcher(out);
        Matcher lookup = Pattern.compile("getElementById\\(\"(\\w+)\"\\)").matcher(out);
        assertTrue(frame.find() && lookup.find());
        assertEquals(frame.group(1), lookup.group(1));
    }

    @Test
    public void mainPageEscapesAttributesAndScriptStrings() throws Exception
    {
        MainPageTag tag = tag(new MainPageTag());
        tag.setName("a\"b");
        tag.setSrc("x.jsp?q=\"</script>");
        String out = run(tag);
        assertTrue(out, out.contains("name=\"a&quot;b\""));
        assertTrue(out, out.contains("var strSrc =\"x.jsp?q=\\u0022\\u003c/script\\u003e\";"));
    }

    @Test
    public void mainPageMeasuresTheComputedStyleOutsideInternetExplorer() throws Exception
    {
        request.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) Gecko/20100101 Firefox/128.0");
        String out = run(tag(new MainPageTag()));
        assertTrue(out, out.contains("strSrc += \"&cw=\" + parseInt(document.defaultView.getComputedStyle(obj, \"\").getPropertyValue(\"width\"))"
            + " + \"&ch=\" + parseInt(document.defaultView.getComputedStyle(obj, \"\").getPropertyValue(\"height\"));"));
        assertFalse(out, out.contains("offsetWidth"));
    }

    @Test
    public void descriptorDeclaresOnlyAttributesTheTagsCanSet() throws Exception
    {
        NodeList tags = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(getClass().getResourceAsStream("/META-INF/taglib.tld")).getElementsByTagName("tag");
        assertEquals(5, tags.getLength());
        for(int i = 0; i < tags.getLength(); i++){
            Element tag = (Element)tags.item(i);
            Class<?> tagClass = Class.forName(tag.getElementsByTagName("tag-class").item(0).getTextContent());
            NodeList attributes = tag.getElementsByTagName("attribute");
            for(int j = 0; j < attributes.getLength(); j++){
                String name = ((Element)attributes.item(j)).getElementsByTagName("name").item(0).getTextContent();
                boolean settable = false;
                for(PropertyDescriptor property : Introspector.getBeanInfo(tagClass).getPropertyDescriptors())
                    settable |= property.getName().equals(name) && property.getWriteMethod() != null;
                assertTrue(tagClass.getSimpleName() + "." + name, settable);
            }
        }
    }
}
