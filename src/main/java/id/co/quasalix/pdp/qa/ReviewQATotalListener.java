/*
 * Callback that receives a changed total, passed as a String.
 */
package id.co.quasalix.pdp.qa;

public interface ReviewQATotalListener {
    void onChangeTotal(String total);
}
