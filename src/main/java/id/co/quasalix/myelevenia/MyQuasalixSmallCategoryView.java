/*
 * A frame layout that inflates a fixed layout holding one icon and one label and exposes setters
 * for each.
 */
package id.co.quasalix.myelevenia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class MyQuasalixSmallCategoryView extends FrameLayout {

    private ImageView imageView;
    private TextView tvLabel;

    public MyQuasalixSmallCategoryView(final Context context) {
        super(context);
        init();
    }

    public MyQuasalixSmallCategoryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyQuasalixSmallCategoryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final View view = inflate(getContext(), R.layout.view_my_quasalix_small_category, this);

        // In the layout editor the child lookups are skipped, so both fields stay null there.
        if (isInEditMode()) {
            return;
        }

        imageView = (ImageView) view.findViewById(R.id.imageView);
        tvLabel = (TextView) view.findViewById(R.id.tvLabel);
    }

    public void setText(final String text) {
        tvLabel.setText(text);
    }

    public void setImageResource(final int resId) {
        // Resource id 0 hides the icon but keeps its space, since INVISIBLE still takes part in
        // layout.
        if (resId == 0) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // The old drawable is cleared before loading, and an OutOfMemoryError while decoding hides
        // the icon instead of ending the app.
        try {
            imageView.setImageDrawable(null);
            imageView.setImageResource(resId);
        } catch (OutOfMemoryError error) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
