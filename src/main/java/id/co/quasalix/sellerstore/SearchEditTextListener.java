/*
 * Callback through which SearchEditTextSellerStore reports a tap on its tag, passing true.
 */
package id.co.quasalix.sellerstore;

public interface SearchEditTextListener {
    public void isClicked(boolean b);
}
