package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The child categories of the category header: a row of buttons, one per child, that opens it.
 */
public class ProductListChildCategoryView extends ProductListChildCategoryListView {

    public ProductListChildCategoryView(Context context) {
        super(context);
        init();
    }

    public ProductListChildCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The row that holds the buttons. */
    private void init() {
        addView(new LinearLayout(getContext()));
    }

    public void setCategoryOnClickListener(OnClickListener listener) {
        setListener(listener);
    }
}
