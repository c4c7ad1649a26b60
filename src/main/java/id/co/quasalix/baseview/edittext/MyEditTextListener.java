/*
 * Callbacks for an edit text's host: text changed, done action, and focus gained or lost.
 */
package id.co.quasalix.baseview.edittext;

import android.text.Editable;
import android.view.View;

public interface MyEditTextListener {

    void MyViewListener_afterTextChanged(Editable s);

    void MyViewListener_onDone(String text);

    void MyViewListener_onEnterFocus(View view);

    void MyViewListener_onLostFocus(View view);

}
