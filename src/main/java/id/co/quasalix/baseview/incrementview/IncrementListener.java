/*
 * Receives the current integer value whenever a quantity stepper changes.
 */
package id.co.quasalix.baseview.incrementview;

public interface IncrementListener {

	void onChangeValue(int value);

}
