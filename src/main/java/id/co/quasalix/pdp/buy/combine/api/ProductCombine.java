/*
 * Gson target for the combine-delivery cart reply, holding its raw string fields.
 */
package id.co.quasalix.pdp.buy.combine.api;

public class ProductCombine {
    public String success;
    public String BCKT_SEQ_ARRAY;
}
