package id.co.quasalix.productlist.cache.filter;

/**
 * One choice of the rating filter: the code sent as "rating" (the least buyer satisfaction in
 * percent, "" for all) and the name shown.
 */
public class Rating {
    public String code;
    public String name;

    public Rating(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
