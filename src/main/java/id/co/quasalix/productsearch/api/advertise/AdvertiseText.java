/*
 * Gson-mapped holder for the list of search advertisement text items.
 */
package id.co.quasalix.productsearch.api.advertise;

import java.util.List;

public class AdvertiseText {
    public List<AdvertiseTextItem> searchAdTexts;
}
