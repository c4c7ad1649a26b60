package id.co.quasalix.baseview.promo.dialog;

/**
 * Chooses the theme PromoDialog uses. Only MOKADO maps to a different style.
 */
public enum PromoDialogType {
    DEFAULT,
    MOKADO
}
