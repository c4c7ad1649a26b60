/*
 * Autocomplete payload holding the keyword the suggestions belong to and the groups of
 * suggestions.
 */
package id.co.quasalix.productsearch.api;

import java.util.List;

public class AutoComplete {

    public String keyword;
    public List<AutoCompleteResult> result;
}
