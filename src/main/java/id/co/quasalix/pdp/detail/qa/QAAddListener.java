/*
 * Callback interface with a single no-argument notification that something was added.
 */
package id.co.quasalix.pdp.detail.qa;

public interface QAAddListener {

    void onAdded();
}
