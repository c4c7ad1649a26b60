/*
 * Gson target for the city response; CityApi stores its completelist.
 */
package id.co.quasalix.pdp.delivery.city;

import java.util.List;

public class JSONCity {
    public List<City> completelist;
}
