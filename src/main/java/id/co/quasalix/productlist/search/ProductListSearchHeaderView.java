/*
 * Header bar for keyword search results that shows a result text and exposes a "choose category"
 * control whose click handling the caller sets. Every constructor ends in init, which inflates the
 * layout into this frame.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;

public class ProductListSearchHeaderView extends FrameLayout {

    private  TextView tvSearchResult;
    private View tvChooseCategory;

    public ProductListSearchHeaderView(Context context) {
        super(context);
        init();
    }

    public ProductListSearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListSearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_product_list_search_header, this);
        // In the layout editor the child lookups are skipped, so both fields stay null and the two
        // setters must only be used at runtime.
        if (!isInEditMode()) {
            tvSearchResult = (TextView)view.findViewById(R.id.tvSearchResult);
            tvChooseCategory = view.findViewById(R.id.tvChooseCategory);
        }
    }

    public void setSearchResult(String text) {
        tvSearchResult.setText(text);
    }

    public void setChooseCategoryClickListener(OnClickListener onClickListener) {
        tvChooseCategory.setOnClickListener(onClickListener);
    }

}
