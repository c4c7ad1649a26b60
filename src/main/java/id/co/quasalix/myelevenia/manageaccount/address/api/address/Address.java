/*
 * Holds the list of saved delivery addresses parsed from the address-list response.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.address;

import java.util.List;

public class Address {
    public List<AddressDetail> details;
}
