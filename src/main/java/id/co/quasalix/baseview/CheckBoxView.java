/*
 * Inflates a labelled row into this frame and listens to its own clicks. Each click flips the
 * selected state, so two taps return it to where it began.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

/**
 * Check box row: a tap toggles the selected state, which isSelected() reports.
 */
public class CheckBoxView extends FrameLayout implements View.OnClickListener {

    private TextView textView;

    public CheckBoxView(Context context) {
        super(context);
        init();
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_check_box, this);
        textView = view.findViewById(R.id.tvText);
        setOnClickListener(this);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // No listener is told of the change; callers read isSelected() when they need the value.
        setSelected(!isSelected());
    }
}
