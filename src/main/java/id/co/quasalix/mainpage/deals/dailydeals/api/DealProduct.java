/*
 * A Product with one extra long field, dispObjEndDy; it is the element type of
 * DailyDeals.itemsMain.
 */
package id.co.quasalix.mainpage.deals.dailydeals.api;

import id.co.quasalix.cache.Product;

public class DealProduct extends Product{
    public long dispObjEndDy;
}
