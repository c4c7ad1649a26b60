/*
 * Callback interface receiving the new on/off state after a user toggle.
 */
package id.co.quasalix.baseview.radiobutton;

public interface RadioButtonListener {
	public void RadioButton_onChecked(boolean isOn);
}
