/*
 * A horizontal product list that differs from its parent only in the item view it builds:
 * createItem returns a MokadoItemView for each entry. The four constructors pass their arguments
 * straight to the parent.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.baseview.ProductListHorizontalScrollPagingView;

public class MokadoListHorizontalPagingView extends ProductListHorizontalScrollPagingView {
    public MokadoListHorizontalPagingView(Context context) {
        super(context);
    }

    public MokadoListHorizontalPagingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MokadoListHorizontalPagingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public MokadoListHorizontalPagingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * The parent calls this factory for its items, so every row in this list is a MokadoItemView.
     */
    @Override
    protected ProductItemView createItem() {
        return new MokadoItemView(getContext());
    }
}
