/*
 * Holds only the bill count for a mobile bill.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanMobileDataDesc {
    public String jumlahTagihan;
}
