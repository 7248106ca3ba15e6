// Stand-in for the report server's DHTML API (jet.web.dhtml), used to build, test and run the
// tag library; the report server itself is not part of this project.
package jet.web.dhtml;

/**
 * The DHtmlAPI implementation that hands out the toolkit.
 */
public class SimpleDHtmlAPI implements DHtmlAPI
{
    private final DHTMLToolkit toolkit = new DHTMLToolkit();

    public DHTMLToolkit getDHTMLToolkit()
    {
        return this.toolkit;
    }
}
