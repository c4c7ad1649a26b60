package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

/**
 * Icon with a count bubble, for the cart, inbox and search buttons of the top bar. Subclasses give
 * the icon; a count of 0 or less hides the bubble and counts above 99 show as "99+".
 */
public abstract class BadgeIconView extends FrameLayout {

    private View flCount;
    private TextView tvCount;

    public BadgeIconView(Context context) {
        super(context);
        init();
    }

    public BadgeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BadgeIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_badge_icon, this);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(getImage());
        flCount = view.findViewById(R.id.flCount);
        flCount.setVisibility(GONE);
        tvCount = view.findViewById(R.id.tvCount);
    }

    protected abstract int getImage();

    public void setCount(int count) {
        flCount.setVisibility(count > 0 ? VISIBLE : GONE);
        tvCount.setText(count > 99 ? "99+" : Integer.toString(count));
    }

    public void setTextColor(int color) {
        tvCount.setTextColor(color);
    }
}
