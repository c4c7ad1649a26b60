/*
 * Bank lookup entry. toString returns name, so any view that renders it as text shows the bank
 * name.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

public class Bank {

    public String code, name;

    @Override
    public String toString() {
        return name;
    }
}
