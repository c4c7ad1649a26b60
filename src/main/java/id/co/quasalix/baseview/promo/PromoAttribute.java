/*
 * Picks which banner field fills the click analytics category instead of a fixed string.
 */
package id.co.quasalix.baseview.promo;

public enum PromoAttribute {

	DISPLAY_NAME

}
