/*
 * Four tab positions in declaration order: product, promo, notification and review.
 */
package id.co.quasalix.sellerstore;

public enum TabPosition {
    PRODUCT,
    PROMO,
    NOTIFICATION,
    REVIEW,
}
