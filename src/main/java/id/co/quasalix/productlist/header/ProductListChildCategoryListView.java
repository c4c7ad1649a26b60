/*
 * Horizontal scroller of child-category buttons. setData rebuilds one button per Category inside
 * the scroller's single child container, tags each button with its Category and wires it to the
 * listener set through setListener.
 */
package id.co.quasalix.productlist.header;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.category.Category;

import java.util.List;

public class ProductListChildCategoryListView extends HorizontalScrollView {

    public ProductListChildCategoryListView(Context context) {
        super(context);
    }

    public ProductListChildCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListChildCategoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductListChildCategoryListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Read only while setData builds buttons, so it must be set before setData. Changing it later
     * does not reach buttons that already exist.
     */
    private OnClickListener listener;
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Category> categoryList) {
        // Nothing is built unless the scroller already has its container child. When it does,
        // categoryList must be non-null. Old buttons are removed first, so repeated calls replace
        // the buttons rather than append to them.
        if(getChildCount()!=0) {
            ViewGroup root = (ViewGroup) getChildAt(0);
            root.removeAllViews();
            for (int i = 0; i < categoryList.size(); i++) {
                Category category = categoryList.get(i);
                // Inflating with a null parent leaves the button without layout params. addView
                // then fills in the container's defaults, and the cast below needs those to be
                // margin params.
                View view = inflate(getContext(), R.layout.view_home_button, null);
                root.addView(view);
                view.setTag(category);
                view.setOnClickListener(listener);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();
                // The first button gets the productTitleMargin left margin and each later one gets
                // productItemInfoMarginLeft. For three categories that is one title margin
                // followed by two item margins.
                marginLayoutParams.leftMargin = i==0?getResources().getDimensionPixelSize(R.dimen.productTitleMargin):getResources().getDimensionPixelSize(R.dimen.productItemInfoMarginLeft);
                marginLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.homeButtonOrange);
                view.setLayoutParams(marginLayoutParams);
                TextView tvText = (TextView) view.findViewById(R.id.tvText);
                tvText.setText(category.name);
            }
        }
    }
}
