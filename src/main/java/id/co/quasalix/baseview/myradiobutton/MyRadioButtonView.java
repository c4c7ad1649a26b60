/*
 * Radio-style row made of a label and an inner MyRadioButton whose selected state is the checked
 * state. Tapping anywhere on the inflated view selects the button and passes this view, not the
 * inner one, to the optional click listener. A tap never unchecks it, so grouping logic must clear
 * the other rows through setChecked(false).
 */
package id.co.quasalix.baseview.myradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class MyRadioButtonView extends FrameLayout implements View.OnClickListener {

    private TextView textView;
    private MyRadioButton radionButton;
    private OnClickListener onClickListener;

    public MyRadioButtonView(Context context) {
        super(context);
        init();
    }

    public MyRadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRadioButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyRadioButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_my_radio_button, this);

        // In edit mode the fields stay null, so setters and isChecked must not be called there.
        if (isInEditMode()) {
            return;
        }

        view.setOnClickListener(this);

        textView = view.findViewById(R.id.textView);
        // The label starts as the view's tag, which the super constructor has already read from
        // XML; setText replaces it later.
        textView.setText(ConvertUtil.toString(getTag()));

        radionButton = view.findViewById(R.id.radionButton);
    }

    public void setListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setChecked(boolean checked) {
        radionButton.setSelected(checked);
    }

    public boolean isChecked() {
        return radionButton.isSelected();
    }

    @Override
    public void onClick(View v) {
        // A row that is already checked stays checked, and the listener is still called.
        if (!radionButton.isSelected()) {
            radionButton.setSelected(true);
        }

        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
