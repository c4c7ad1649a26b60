/*
 * Pair of text values, cart and delivery, stored for one grade inside Benefit.
 */
package id.co.quasalix.myelevenia.grademember.api;

public class GradeBonus {
    public String cart;
    public String delivery;
}
