/*
 * Callback interface passing a seek bar's new value together with usePosition.
 */
package id.co.quasalix.baseview.seekbar;

public interface SeekBarChangeListener {
	void SeekBarValueChanged(int value, int usePosition);
}
