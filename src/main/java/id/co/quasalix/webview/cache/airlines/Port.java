/*
 * Holds one port as a code paired with a name.
 */
package id.co.quasalix.webview.cache.airlines;

public class Port {
	public String code;
	public String name;
}
