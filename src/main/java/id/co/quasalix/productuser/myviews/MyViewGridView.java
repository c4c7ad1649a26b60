/*
 * A product grid that keeps ProductGridView's setup but turns off its position, scroll and idle
 * hooks and its item clicks. Every override here has an empty body, so these base-class callbacks
 * have no effect.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import id.co.quasalix.baseview.productlist.ProductGridView;

public class MyViewGridView extends ProductGridView {

    public MyViewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewGridView(Context context) {
        super(context);
    }

    @Override
    protected void setPosition(int position) {

    }

    @Override
    protected void scroll() {

    }

    @Override
    protected void upScroll(int deltaY) {

    }

    @Override
    protected void downScroll(int deltaY) {

    }

    @Override
    protected void idle() {

    }

    /**
     * Taps on grid items are ignored here; a subclass that needs clicks must override this.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
