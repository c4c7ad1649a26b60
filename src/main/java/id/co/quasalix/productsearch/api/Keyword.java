/*
 * Gson-mapped response body holding a list of KeywordItem in r.
 */
package id.co.quasalix.productsearch.api;

import java.util.List;

public class Keyword {
    public List<KeywordItem> r;
}
