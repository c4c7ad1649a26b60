/*
 * One province entry; toString returns the province field as its text.
 */
package id.co.quasalix.pdp.delivery.province;

public class Province {

    public String province;

    @Override
    public String toString() {
        return province;
    }

}
