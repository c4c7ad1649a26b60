/*
 * Holds one delivery city entry from JSON; toString returns its district field.
 */
package id.co.quasalix.pdp.delivery.city;

public class City {
    public String district;
    public String tariffDlvCst;
    public String etdReg;
    public String cityNm;
    public String basicIncCst;

    @Override
    public String toString() {
        return district;
    }

}
