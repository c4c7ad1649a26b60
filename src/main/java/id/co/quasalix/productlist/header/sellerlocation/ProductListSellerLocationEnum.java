/*
 * Converts the seller-location filter between its int codes and display labels, and both lookups
 * fall back to All for anything unrecognized.
 */
package id.co.quasalix.productlist.header.sellerlocation;

public enum ProductListSellerLocationEnum {

    All(0),
    Local(1),
    Foreign(2);

    private final int value;
    private ProductListSellerLocationEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in order, so an unknown code such as 5 returns All rather than null.
     */
    public static ProductListSellerLocationEnum get(int value) {
        for (int i=0;i<ProductListSellerLocationEnum.values().length;i++) {
            if (ProductListSellerLocationEnum.values()[i].getValue() == value) {
                return ProductListSellerLocationEnum.values()[i];
            }
        }
        return All;
    }

    /**
     * Compares against two fixed labels without regard to case; null or any other text yields All.
     */
    public static ProductListSellerLocationEnum getByName(String name) {
        if ("Semua Dalam Negeri".equalsIgnoreCase(name))
            return Local;
        else if ("Semua Luar Negeri".equalsIgnoreCase(name))
            return Foreign;
        return All;
    }

}
