/*
 * Tenor and amount strings; toString yields the tenor, possibly null.
 */
package id.co.quasalix.pdp.api;

public class InstallementTenor {

    public String tenor;
    public String amount;

    @Override
    public String toString() {
        return tenor;
    }
}
