/*
 * Nominal list reply: a result and the available options.
 */
package id.co.quasalix.isipulsa.api;

import java.util.List;

public class OperatorNominalDetail {
    public String result;
    public List<OperatorNominal> nominalList;
}
