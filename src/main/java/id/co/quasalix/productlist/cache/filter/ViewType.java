/*
 * Bundles a view type with a title and a drawable value, all set once by the constructor.
 */
package id.co.quasalix.productlist.cache.filter;

public class ViewType {
    public ViewTypeEnum code;
    public String title;
    public int drawable;

    public ViewType(ViewTypeEnum code, String title, int drawable) {
        this.code = code;
        this.title = title;
        this.drawable = drawable;
    }
}
