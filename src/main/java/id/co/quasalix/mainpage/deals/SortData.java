package id.co.quasalix.mainpage.deals;

/**
 * One sort order of a deals list: the code sent to the server and the name shown.
 */
public class SortData {
    public String code;
    public String name;

    public SortData(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The sort dialog's rows show the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
