/*
 * Header row with a title, a subtitle and an optional more button, inflated from one layout into
 * this frame. Subclasses change only the text, by overriding getTitle and getSubtitle. These
 * return string resource ids that init applies once, at construction.
 */
package id.co.quasalix.productlist.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class ProductCategoryTop100TitleView extends FrameLayout {
    public ProductCategoryTop100TitleView(Context context) {
        super(context);
        init();
    }

    public ProductCategoryTop100TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductCategoryTop100TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductCategoryTop100TitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected int getTitle() {
        return R.string.main_tab_menu_title_top;
    }

    protected int getSubtitle() {
        return R.string.product_top100_desc;
    }

    /**
     * Every constructor ends here, so the text getters run while the object is still being built.
     * In the layout editor the lookups are skipped and the layout's own text shows.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.view_product_category_top100_title, this);

        if (!isInEditMode()) {
            TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            tvTitle.setText(getTitle());

            TextView tvSubtitle = (TextView) v.findViewById(R.id.tvSubtitle);
            tvSubtitle.setText(getSubtitle());
        }
    }

    /**
     * A null listener hides tvMore, and a non-null one shows it and attaches the listener. Hiding
     * does not detach a listener set earlier.
     */
    public void setMoreClickListener(OnClickListener onClickListener){
        findViewById(R.id.tvMore).setVisibility(onClickListener==null?GONE:VISIBLE);
        if(onClickListener!=null){
            findViewById(R.id.tvMore).setOnClickListener(onClickListener);
        }
    }
}
