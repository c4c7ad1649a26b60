/*
 * Callback that passes a view and its checked state to a listener.
 */
package id.co.quasalix.baseview;

import android.view.View;

public interface MyCheckBoxListener {
	public void isChecked(View v, boolean isChecked);
}
