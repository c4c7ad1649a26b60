/*
 * Holds the bank list that BanksApi reads from the response and stores in AppData.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import java.util.List;

public class Banks {
    public List<Bank> banks;
}
