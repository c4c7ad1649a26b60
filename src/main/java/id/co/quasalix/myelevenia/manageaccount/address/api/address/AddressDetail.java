/*
 * One saved address as returned by the server; def marks the default address, and phone may hold
 * two parts joined by a hyphen.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.address;

public class AddressDetail {
    public String label;
    public String id;
    public String rcvrName;
    public String phone;
    public String city;
    public String province;
    public String address;
    public String detailAdd;
    public boolean def;
}
