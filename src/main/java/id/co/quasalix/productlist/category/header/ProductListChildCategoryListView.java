/*
 * A horizontally scrolling row of child-category buttons, built inside the single ViewGroup the
 * layout places in this scroll view. Each button carries its MetaCategory as its tag and shares
 * the one click listener, so that listener must be set before setData.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.preload.api.MetaCategory;

import java.util.List;

public class ProductListChildCategoryListView extends HorizontalScrollView {

    private View.OnClickListener listener;

    public ProductListChildCategoryListView(Context context) {
        super(context);
    }

    public ProductListChildCategoryListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListChildCategoryListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductListChildCategoryListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MetaCategory> data) {
        // With no inner container there is nowhere to add buttons, so the data is ignored.
        if (getChildCount() == 0) {
            return;
        }

        ViewGroup child1 = (ViewGroup) getChildAt(0);
        // Old buttons are removed so repeated calls replace the row instead of extending it.
        child1.removeAllViews();
        for(int i = 0;i < data.size();i++) {
            MetaCategory model = data.get(i);
            // Inflated without a parent, the button gets its layout params from addView, which is
            // why they are read only after it.
            View view = inflate(getContext(), R.layout.view_child_category_button, null);
            child1.addView(view);
            view.setTag(model);
            view.setOnClickListener(listener);
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            // The first button is inset by productTitleMargin, the rest by
            // productItemInfoMarginLeft.
            layoutParams.leftMargin = i == 0 ? getResources().getDimensionPixelSize(R.dimen.productTitleMargin) : getResources().getDimensionPixelSize(R.dimen.productItemInfoMarginLeft);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.homeButtonOrange);
            view.setLayoutParams(layoutParams);
            TextView textView = (TextView) view.findViewById(R.id.tvText);
            textView.setText(model.name);
        }
    }
}
