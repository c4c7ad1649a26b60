/*
 * Voucher kinds whose ordinals TokenFilterView sends as filter codes; order matters.
 */
package id.co.quasalix.myelevenia.token.reward;

public enum EVoucherType {
    PRODUCT,
    CART,
    DELIVERY,
    THIRD_PARTY,
    VOUCHER_PRODUCT,
    VOUCHER_MOKADO,
}
