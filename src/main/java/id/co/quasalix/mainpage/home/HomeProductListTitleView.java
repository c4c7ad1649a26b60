/*
 * A header for a product list, inflated from a layout that holds a title, a subtitle and a "more"
 * label, with setters that fill each one in. The subtitle starts hidden and only shows once
 * setSubTitle is called. The more label hides when given null. One click listener can be shared by
 * all three labels.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class HomeProductListTitleView extends FrameLayout {

    /**
     * Because inflate is given this view as the parent, it attaches the layout and returns this
     * same view, so lookups through view search its children.
     */
    private View view;
    private TextView tvTitle, tvSubtitle, tvMore;

    public HomeProductListTitleView(Context context) {
        super(context);
        init();
    }

    public HomeProductListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeProductListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeProductListTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected int getLayout() {
        return R.layout.view_home_product_list_title;
    }

    private void init() {
        view = inflate(getContext(), getLayout(), this);
        // In the layout editor preview the lookups are skipped, so the label fields stay null
        // there.
        if (isInEditMode()) {
            return;
        }
        tvSubtitle = (TextView) view.findViewById(R.id.tvSubtitle);
        tvSubtitle.setVisibility(GONE);
        tvMore = (TextView) view.findViewById(R.id.tvMore);
    }

    public void setSubTitle(String title) {
        tvSubtitle.setVisibility(VISIBLE);
        tvSubtitle.setText(title);
    }

    public void setTitle(String title) {
        // The title is looked up here rather than in init, so tvTitle stays null until setTitle
        // has been called once.
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
    }

    public void setMoreTitle(String title) {
        // Null hides the label, while an empty string leaves it visible but blank.
        tvMore.setVisibility(title == null ? GONE : VISIBLE);
        tvMore.setText(title);
    }

    public void setMoreClickListener(OnClickListener onClickListener) {
        tvMore.setOnClickListener(onClickListener);
        // If setTitle has not run yet, tvTitle is still null and the title simply gets no
        // listener.
        if (tvTitle != null) {
            tvTitle.setOnClickListener(onClickListener);
        }
        tvSubtitle.setOnClickListener(onClickListener);
    }
}
