// Stand-in for the report server's DHTML API (jet.web.dhtml), used to build, test and run the
// tag library; the report server itself is not part of this project.
package jet.web.dhtml;

/**
 * The DHTML API as TagLibBase holds it.
 */
public interface DHtmlAPI
{
}
