/*
 * Collects ports in results under the group name held in groupnm.
 */
package id.co.quasalix.webview.cache.airlines;

import java.util.List;

public class PortGroup {
	public String groupnm;
	public List<Port> results;
}
