// Stand-in for the report server's DHTML API (jet.web.dhtml), used to build, test and run the
// tag library; the report server itself is not part of this project.
package jet.web.dhtml;

/**
 * Gives out this process's one DHtmlAPI.
 */
public class DHTMLService
{
    private static final SimpleDHtmlAPI API = new SimpleDHtmlAPI();

    public static DHtmlAPI getDHtmlAPI()
    {
        return API;
    }
}
