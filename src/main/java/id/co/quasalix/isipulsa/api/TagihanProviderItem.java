/*
 * One bill company: its code and display name.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanProviderItem {
    public String companyCode;
    public String companyName;
}
