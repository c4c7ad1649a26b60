/*
 * Callback fired after a new question has been added.
 */
package id.co.quasalix.pdp.qa;

public interface QAAddListener {
    void onAdded();
}
