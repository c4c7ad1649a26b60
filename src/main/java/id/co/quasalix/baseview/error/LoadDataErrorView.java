/*
 * Error panel shown when loading data fails. It inflates its layout, starts hidden, and forwards
 * taps on the reload area to a LoadDataErrorListener. The host sets the text with setMessage and
 * must make the view visible itself, because init sets it to GONE.
 */
package id.co.quasalix.baseview.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class LoadDataErrorView extends FrameLayout implements View.OnClickListener {

    private TextView tvMessage;
    private LoadDataErrorListener listener;

    public void setListener(LoadDataErrorListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public LoadDataErrorView(Context context) {
        super(context);
        init();
    }

    public LoadDataErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadDataErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoadDataErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_load_data_error_message, this);
        // In the layout editor only the inflated layout is shown, so tvMessage stays null and no
        // click handler is wired.
        if (isInEditMode()) {
            return;
        }

        setVisibility(GONE);

        view.findViewById(R.id.llReload).setOnClickListener(this);
        tvMessage = view.findViewById(R.id.tvMessage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llReload) {
            // A reload tap with no listener set is dropped silently.
            if (listener != null) {
                listener.LoadDataError_onReload();
            }
        }
    }
}
