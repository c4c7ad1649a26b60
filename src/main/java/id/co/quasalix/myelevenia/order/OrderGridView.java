/*
 * Product grid for orders that keeps ProductGridView's layout but overrides each scroll callback
 * with an empty body that never calls super, so the base grid's scroll handling does not run here.
 */
package id.co.quasalix.myelevenia.order;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.productlist.ProductGridView;

public class OrderGridView extends ProductGridView {
    public OrderGridView(Context context) {
        super(context);
    }

    public OrderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Empty on purpose: reaching a new total item count while scrolling down triggers nothing for
     * order lists.
     */
    @Override
    protected void downScroll(int totalItemCount) {

    }

    @Override
    protected void upScroll(final int firstVisibleItem) {

    }

    @Override
    protected void idle() {

    }

    @Override
    protected void scroll() {

    }

    /**
     * Also empty, so the base class's position handling for a given item count is skipped.
     */
    @Override
    protected void setPosition(int totalItemCount) {
    }
}
