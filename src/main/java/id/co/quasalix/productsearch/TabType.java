/*
 * Maps a position to a tab, returning Recent for any out-of-range index.
 */
package id.co.quasalix.productsearch;

public enum TabType {
    Recent, Recommend;

    public static TabType get(int pos) {
        return pos >= 0 && pos < values().length ? values()[pos] : Recent;
    }
}
