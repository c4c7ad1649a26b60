/*
 * Builds one left-menu row with a title, an icon, an optional count badge and an optional expand
 * arrow. init inflates the layout, trying a low-memory layout if the normal one runs out of
 * memory. It starts with the badge and the arrow hidden. Callers then set the title and icon and
 * may show the count or the arrow; subclasses can supply other layouts by overriding the two
 * layout getters.
 */
package id.co.quasalix.base.leftnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

import java.util.Locale;

public class LeftNavigationMenuItemView extends FrameLayout {
    private TextView textView;
    private ImageView imageView;
    private TextView tvCount;
    private View llRoot;
    private View ivExpand;

    public LeftNavigationMenuItemView(Context context) {
        super(context);
        init();
    }

    public LeftNavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftNavigationMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeftNavigationMenuItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view;
        // If inflating the normal layout throws OutOfMemoryError, the low-memory layout is
        // inflated instead; an error from that second inflate is not caught.
        try {
            view = inflate(getContext(), getLayout(), this);
        } catch (OutOfMemoryError e) {
            view = inflate(getContext(), getLowMemLayout(), this);
        }
        if (isInEditMode()) return;

        llRoot = view.findViewById(R.id.llRoot);
        textView = view.findViewById(R.id.textView);
        imageView = view.findViewById(R.id.imageView);

        ivExpand = view.findViewById(R.id.ivExpand);
        ivExpand.setVisibility(GONE);

        tvCount = view.findViewById(R.id.tvCount);
        tvCount.setVisibility(GONE);
    }

    public void setTitle(int res) {
        textView.setText(res);
    }

    public void setTitle(String string) {
        textView.setText(string);
    }

    public void setIcon(int res) {
        // The null check lets callers use layouts that have no icon view.
        if (imageView == null) return;
        // A zero resource id only hides the icon; the method still goes on to the resource call
        // below.
        if (res == 0)
            imageView.setVisibility(INVISIBLE);

        try {
            // The old drawable is cleared first so it is dropped before the new one is decoded. If
            // decoding runs out of memory, the icon is hidden instead of crashing the row.
            imageView.setImageDrawable(null);
            imageView.setImageResource(res);
        } catch (OutOfMemoryError e) {
            imageView.setVisibility(INVISIBLE);
        }
    }

    public ImageView getIconView() {
        return imageView;
    }

    /**
     * Any call makes the badge visible, including a count of zero. The count is formatted with the
     * default locale, so digits follow the device locale.
     */
    public void setCount(int count) {
        tvCount.setVisibility(VISIBLE);
        tvCount.setText(String.format(Locale.getDefault(), "%d", count));
    }

    /**
     * Returns the badge view itself so callers can change its visibility apart from setCount, as
     * the member link view does when logged out.
     */
    public View getContView() {
        return tvCount;
    }

    public void canExpand(boolean visible) {
        ivExpand.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The background goes onto the inner root view instead of this frame.
     */
    @Override
    public void setBackgroundResource(int resid) {
        llRoot.setBackgroundResource(resid);
    }

    protected int getLayout() {
        return R.layout.view_left_navigation_menu_item;
    }

    protected int getLowMemLayout() {
        return R.layout.view_left_navigation_menu_item_low_mem;
    }
}
