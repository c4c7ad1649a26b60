/*
 * Holds flags for whether the GNB and menu are shown, plus a page title.
 */
package id.co.quasalix.webview.cache;

public class WebProperty {
	public boolean showGNB;
	public boolean showMenu;
	public String title;
}
