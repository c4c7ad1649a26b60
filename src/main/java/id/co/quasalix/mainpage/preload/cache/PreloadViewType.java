/*
 * Integer view type values for top100, recommend, category and search.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadViewType {
    public int top100;
    public int recommend;

    public int category;
    public int search;

}
