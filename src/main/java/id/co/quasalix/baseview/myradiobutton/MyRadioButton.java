/*
 * Sets a selector drawable as its image in every constructor, so the drawable's state list picks
 * the image with no drawing code here. Callers change the mark through setSelected.
 */
package id.co.quasalix.baseview.myradiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.quasalix.R;

/**
 * Round choice mark: filled while selected, empty otherwise.
 */
public class MyRadioButton extends AppCompatImageView {

    public MyRadioButton(Context context) {
        super(context);
        init();
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.selector_my_radio_button);
    }
}
