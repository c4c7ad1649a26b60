/*
 * Kinds of purchase submission; buyNow chooses BUY or CART, and combine flows submit BUY.
 */
package id.co.quasalix.pdp.buy;

public enum Action {
    BUY, CART, COMBINE
}
