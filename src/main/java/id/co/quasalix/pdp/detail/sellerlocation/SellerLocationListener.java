package id.co.quasalix.pdp.detail.sellerlocation;

/**
 * Single-method callback interface declaring onFocus with no arguments or result.
 */
public interface SellerLocationListener {
    void onFocus();
}
