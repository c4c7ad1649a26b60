/*
 * Inflates a check box and a label into this frame and takes the label from android:text on the
 * tag. The view's selected state is kept in step with the box. A tap on the box goes through the
 * change listener to setSelected and then to the caller's listener. setCheckBoxSelected raises
 * settingState around setChecked so its own change is not passed on, then sets the selected state
 * directly.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

/**
 * Filter button with a check box and a label. Its checked state is also its selected state, which
 * the filters read through isSelected(). The check box listener hears only the user's taps on the
 * box, not setCheckBoxSelected.
 */
public class ButtonCheckView extends FrameLayout {

    private CheckBox checkBox;
    private TextView textView;
    private MyCheckBoxListener listener;
    /**
     * True only while setCheckBoxSelected is changing the box, so the change listener returns
     * before it acts.
     */
    private boolean settingState;

    public ButtonCheckView(Context context) {
        super(context);
        init(null);
    }

    public ButtonCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ButtonCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.view_button_check, this);
        checkBox = view.findViewById(R.id.cbCheck);
        textView = view.findViewById(R.id.tvText);
        if (attrs != null) {
            // A resource reference such as @string/name gives a nonzero id; a literal string gives
            // 0, and the raw value is used instead, which is null when the tag has no text.
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (textRes != 0) textView.setText(textRes);
            else textView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Skips the echo of setCheckBoxSelected, which sets the selected state itself once the
            // flag is cleared.
            if (settingState) return;
            setSelected(isChecked);
            if (listener != null) listener.isChecked(buttonView, isChecked);
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setCheckBoxListener(MyCheckBoxListener listener) {
        this.listener = listener;
    }

    public void setCheckBoxSelected(boolean selected) {
        settingState = true;
        checkBox.setChecked(selected);
        settingState = false;
        setSelected(selected);
    }
}
