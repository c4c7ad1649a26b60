/*
 * Two-state toggle built from two panels, flOn and flOff, where the visible panel is the state,
 * and isOn reads only flOn's visibility. Tapping the shown on panel switches to off and reports
 * false to the listener; tapping the off panel switches to on and reports true. Posted tasks size
 * each oval after layout, setting its width to its measured height minus its top margin, and then
 * settle which panel shows. setTitle repeats that sizing after making both panels visible, and
 * then restores the earlier state.
 */
package id.co.quasalix.baseview.radiobutton;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class RadioButtonOnOffView extends FrameLayout {
    private View tvOvalOn;
    private View tvOvalOff;
    private View flOn;
    private View flOff;
    private TextView tvOn;
    private TextView tvOff;
    /**
     * Optional; both click callbacks check it for null, so notifications are skipped until
     * setListener is called.
     */
    private RadioButtonListener listener;

    public RadioButtonOnOffView(Context context) {
        super(context);
        init();
    }

    public RadioButtonOnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadioButtonOnOffView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public RadioButtonOnOffView(Context context, AttributeSet attrs,
                                int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    public void setListener(RadioButtonListener listener) {
        this.listener = listener;
    }

    private void init() {
        View v = inflate(getContext(), R.layout.view_radio_button, this);
        // In the layout editor only the inflated layout is shown; no views are looked up and no
        // listeners are attached.
        if (isInEditMode())
            return;

        flOn = v.findViewById(R.id.flOn);
        // A tap on the shown on panel turns the view off; the visibility changes before the
        // listener is told.
        flOn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setOff();
                if (listener != null)
                    listener.RadioButton_onChecked(false);
            }
        });
        flOff = v.findViewById(R.id.flOff);
        flOff.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setOn();
                if (listener != null)
                    listener.RadioButton_onChecked(true);
            }
        });
        tvOvalOn = v.findViewById(R.id.tvOvalOn);
        // An empty listener makes the oval clickable, so taps landing on it are consumed there and
        // change nothing.
        tvOvalOn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Deferred until after layout so getHeight() is measured; the parent must be a FrameLayout
        // for the cast. E.g. height 40 and top margin 4 give width 36. Each panel ends as the
        // opposite of the other, so the view starts off unless setOn was called before this runs.
        tvOvalOn.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (LayoutParams) tvOvalOn
                        .getLayoutParams();
                params.width = tvOvalOn.getHeight() - params.topMargin;
                tvOvalOn.setLayoutParams(params);
                flOn.setVisibility(flOff.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        tvOvalOff = v.findViewById(R.id.tvOvalOff);
        tvOvalOff.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Same sizing for the off oval; flOff is then set opposite to flOn as it stands when this
        // task runs.
        tvOvalOff.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (LayoutParams) tvOvalOff
                        .getLayoutParams();
                params.width = tvOvalOff.getHeight() - params.topMargin;
                tvOvalOff.setLayoutParams(params);
                flOff.setVisibility(flOn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        tvOn = (TextView) v.findViewById(R.id.tvOn);
        tvOff = (TextView) v.findViewById(R.id.tvOff);
    }

    public void setTitle(String tvOn, String tvOff) {
        this.tvOn.setText(tvOn);
        this.tvOff.setText(tvOff);
        // Snapshot the state before both panels are forced visible; hasState is true only when
        // exactly one panel was showing.
        final boolean wasOn = this.flOn.getVisibility() == View.VISIBLE;
        final boolean wasOff = this.flOff.getVisibility() == View.VISIBLE;
        final boolean hasState = wasOn != wasOff;
        // A GONE view has no measured height, so both panels are shown first so that the posted
        // tasks can read getHeight.
        this.flOn.setVisibility(View.VISIBLE);
        tvOvalOn.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (LayoutParams) tvOvalOn
                        .getLayoutParams();
                params.width = tvOvalOn.getHeight() - params.topMargin;
                tvOvalOn.setLayoutParams(params);
                // Restores on only when the earlier state was clearly on; e.g. both panels visible
                // gives hasState false, so flOn ends gone and flOff visible, which is off.
                flOn.setVisibility(hasState && wasOn ? View.VISIBLE : View.GONE);
            }
        });
        this.flOff.setVisibility(View.VISIBLE);
        tvOvalOff.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (LayoutParams) tvOvalOff
                        .getLayoutParams();
                params.width = tvOvalOff.getHeight() - params.topMargin;
                tvOvalOff.setLayoutParams(params);
                flOff.setVisibility(hasState && wasOn ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setOn() {
        flOff.setVisibility(View.GONE);
        flOn.setVisibility(View.VISIBLE);
    }

    public void setOff() {
        flOff.setVisibility(View.VISIBLE);
        flOn.setVisibility(View.GONE);
    }

    public void setOn(boolean isOn) {
        if (isOn)
            setOn();
        else
            setOff();

    }

    /**
     * Only flOn is consulted, so during setTitle, while both panels show, this returns true.
     */
    public boolean isOn() {
        return (flOn.getVisibility() == VISIBLE);
    }
}
