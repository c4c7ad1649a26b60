/*
 * Holds a titled list of port groups plus the strings idc, idt and idv.
 */
package id.co.quasalix.webview.cache.airlines;

import java.util.List;

public class Airlines {
	public List<PortGroup> data;
	public String idc;
	public String idt;
	public String idv;
	public String title;
}
