/*
 * Maps seller-location choices to the integer codes 0, 1 and 2 and back, and maps two fixed
 * display names to LOCAL and FOREIGN. Both lookups return ALL for any unknown input.
 */
package id.co.quasalix.productlist.base.filter.sellerlocation;

public enum ProductListSellerLocationEnum {
    ALL(0),
    LOCAL(1),
    FOREIGN(2);

    private final int value;

    ProductListSellerLocationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order. For example, get(2) returns FOREIGN and get(5)
     * returns ALL.
     */
    public static ProductListSellerLocationEnum get(int value) {
        for (int i = 0; i < ProductListSellerLocationEnum.values().length; i++) {
            if (ProductListSellerLocationEnum.values()[i].getValue() == value) {
                return ProductListSellerLocationEnum.values()[i];
            }
        }
        return ALL;
    }

    /**
     * Matching ignores case; a null name returns ALL because equalsIgnoreCase(null) is false.
     */
    public static ProductListSellerLocationEnum getByName(String name) {
        if ("Semua Dalam Negeri".equalsIgnoreCase(name)) {
            return LOCAL;
        }
        if ("Semua Luar Negeri".equalsIgnoreCase(name)) {
            return FOREIGN;
        }

        return ALL;
    }
}
