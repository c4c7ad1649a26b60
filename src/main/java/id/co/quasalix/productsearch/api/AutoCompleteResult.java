/*
 * One suggestion group: its label and the items listed under it.
 */
package id.co.quasalix.productsearch.api;

import java.util.List;

public class AutoCompleteResult {

    public String group;
    public List<AutoCompleteResultItem> search;
}
