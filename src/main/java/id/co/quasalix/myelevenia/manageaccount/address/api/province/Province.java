/*
 * One province, holding the code sent to the server and the name that toString returns.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.province;

public class Province {
    public String code;
    public String name;

    public Province() {
    }

    @Override
    public String toString() {
        return name;
    }
}
