/*
 * Row of dot indicators rebuilt by reload, where the dot size and background come from styleable
 * attributes with resource defaults. Each dot is tagged with its index, so one shared click
 * listener can tell which dot was tapped. The selected state marks the current one, and reload
 * selects the first. A listener must be set before reload, because setListener does not touch dots
 * that already exist.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import id.co.quasalix.R;

public class RoundNavigationView extends LinearLayout {

    /**
     * Pixel width and height of each dot.
     */
    private int size;
    /**
     * Drawable resource for new dots; setBackground(int) does not change it, so the next reload
     * goes back to this value.
     */
    private int background;

    /**
     * Holds only the last dot built by reload, because each loop step overwrites it.
     */
    protected View view;
    protected ViewGroup.LayoutParams layoutParams;

    private OnClickListener onClickListener;

    public RoundNavigationView(Context context) {
        super(context);
        init(null);
    }

    public RoundNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public RoundNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public RoundNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The one-argument constructor passes null attrs, so both values fall back to their
        // defaults.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RoundNavigation, 0, 0);
        try {
            size = a.getDimensionPixelSize(1, getContext().getResources().getDimensionPixelSize(R.dimen.sizeRound));
            background = a.getResourceId(0, R.drawable.background_view_pager_orange_navigation);
        } finally {
            // Recycled in finally, so the TypedArray is freed even if reading a value throws.
            a.recycle();
        }
    }

    public void reload(int size) {
        // Rebuilds from scratch, and a size of 0 leaves the row empty with nothing selected.
        removeAllViews();
        for (int i = 0; i < size; i++) {
            view = new View(getContext());
            view.setTag(i);
            if (onClickListener != null) view.setOnClickListener(onClickListener);
            view.setBackgroundResource(background);
            addView(view);
            // The layout params exist only after addView, where LinearLayout supplies its own, so
            // the sizing must come after adding the view.
            layoutParams = view.getLayoutParams();
            layoutParams.height = this.size;
            layoutParams.width = this.size;
            view.setLayoutParams(layoutParams);
            LinearLayout.MarginLayoutParams lparams = (LinearLayout.MarginLayoutParams) view.getLayoutParams();
            // Gap between dots only, with none before the first.
            lparams.leftMargin = i == 0 ? 0 : getContext().getResources().getDimensionPixelSize(R.dimen.marginLeftRound);
            view.setLayoutParams(lparams);
        }
        if (getChildCount() > 0) getChildAt(0).setSelected(true);
    }

    public void setListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Changes only the dots that exist now.
     */
    public void setBackground(int background) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(background);
        }
    }

    /**
     * An index outside 0..childCount-1 leaves every dot unselected.
     */
    public void setSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
