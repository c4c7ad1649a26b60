/*
 * Callback given the banner index, not the raw pager position, each time a page is selected.
 */
package id.co.quasalix.baseview.promo;

public interface PromoListener {

    void onSelected(int pos);

}
