/*
 * One city entry; toString returns ADDR, so the entry shows as its address text wherever it is
 * turned into a string.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.city;

public class City {
    public String CITY;
    public String MAILNO;
    public String ADDR;

    public City() {
    }

    @Override
    public String toString() {
        return ADDR;
    }
}
