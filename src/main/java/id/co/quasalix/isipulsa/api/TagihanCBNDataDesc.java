/*
 * Bill count plus a tagihan value of unfixed shape, which Gson fills with generic maps, lists or
 * primitives.
 */
package id.co.quasalix.isipulsa.api;

public class TagihanCBNDataDesc {
    public String jumlahTagihan;
    public Object tagihan;
}
