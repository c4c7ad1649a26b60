package id.co.quasalix.baseview.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Group of choices built by setValue(index, code, text): one radio button per index, in index
 * order. getValue() gives the code of the checked choice, or null when none is checked.
 */
public class RadioGroupView extends RadioGroup {

    public RadioGroupView(Context context) {
        super(context);
    }

    public RadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int index, String code, String text) {
        while (getChildCount() <= index) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            addView(button, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        RadioButton button = (RadioButton) getChildAt(index);
        button.setText(text);
        button.setTag(code);
    }

    public Object getValue() {
        int checked = getCheckedRadioButtonId();
        return checked == NO_ID ? null : findViewById(checked).getTag();
    }
}
