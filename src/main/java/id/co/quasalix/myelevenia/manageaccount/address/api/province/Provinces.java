/*
 * Wraps the province list parsed from the lookup response.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.province;

import java.util.List;

public class Provinces {
    public List<Province> provinces;
}
