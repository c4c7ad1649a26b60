/*
 * Maps each deals tab to a page index; valueOf returns the first constant with the given index and
 * falls back to DAILY_DEALS when none matches.
 */
package id.co.quasalix.mainpage.deals;

public enum DealsTabType {
    DAILY_DEALS(0),
    SHOCKING_DEALS(-1),
    BRAND_DEALS(-1),
    MOKADO(1);

    private final int id;

    DealsTabType(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }

    public static DealsTabType valueOf(int id) {
        for (DealsTabType value : DealsTabType.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return DealsTabType.DAILY_DEALS;
    }
}
