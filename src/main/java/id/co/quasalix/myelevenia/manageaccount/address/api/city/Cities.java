/*
 * Wraps the city list parsed from the city search response.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.city;

import java.util.List;

public class Cities {
    public List<City> completelist;
}
