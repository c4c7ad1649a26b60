/*
 * Lists the three product layouts, whose ordinals get maps back from a stored number.
 */
package id.co.quasalix.productlist.cache.filter;

public enum ViewTypeEnum {
    LIST,
    THUMBNAIL,
    SINGLE;

    public static ViewTypeEnum get(long value) {
        // Out-of-range values fall back to THUMBNAIL: get(-1) and get(5) give THUMBNAIL, while
        // get(2) gives SINGLE.
        if (value < 0 || value > SINGLE.ordinal()) {
            return THUMBNAIL;
        }
        return values()[(int) value];
    }
}
