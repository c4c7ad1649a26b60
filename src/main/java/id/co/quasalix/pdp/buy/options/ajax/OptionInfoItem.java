/*
 * One option entry as parsed from the response; every field stays a String.
 */
package id.co.quasalix.pdp.buy.options.ajax;

public class OptionInfoItem {
	public String dtlOptNm;
	public String optNo;
	public String addPrc;
	public String stckQty;
}
