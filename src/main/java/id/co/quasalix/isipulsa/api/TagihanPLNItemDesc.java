/*
 * Power, tariff and sheet count, with a tagihan value of unfixed shape parsed generically.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanPLNItemDesc {
    public String daya;
    public String lembarTagihan;
    public Object tagihan;
    public String tarif;
}
