/*
 * A single autocomplete suggestion. create wraps a typed keyword as an item with an empty url and
 * empty additional text and no group.
 */
package id.co.quasalix.productsearch.api;

public class AutoCompleteResultItem {

    public String url;
    public String text;
    public String group;
    public String additional;

    public static AutoCompleteResultItem create(String keyword) {
        AutoCompleteResultItem autoCompleteResultItem = new AutoCompleteResultItem();
        autoCompleteResultItem.url = "";
        autoCompleteResultItem.text = keyword;
        autoCompleteResultItem.additional = "";
        return autoCompleteResultItem;
    }

    @Override
    public String toString() {
        // Returns the text, so list adapters that render items through toString, such as
        // ArrayAdapter, show the suggestion text.
        return text;
    }
}
