package id.co.quasalix.mainpage;

/**
 * Pages of the main screen's pager. The value is the page index and travels as the "tabType"
 * intent extra; NONE stands for a value that names no page.
 */
public enum MainTabType {
    NONE(-1),
    HOME(0),
    TOP_100(3);

    private final int value;

    MainTabType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MainTabType get(int value) {
        for (MainTabType type : values()) {
            if (type.value == value) return type;
        }
        return NONE;
    }
}
