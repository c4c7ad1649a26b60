/*
 * Row view for a viewed product. It adds to the base product row a check box for bulk selection
 * and a wishlist button (flDelete), and only one of the two is shown at a time. The adapter sets
 * their selected states, the edit mode and one shared click listener for both.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeListView;

public class MyViewTypeListView extends ProductViewTypeListView {
    public View ivCheck;
    public MyViewTypeListView(Context context) {
        super(context);
        // Each constructor ends with _init, so ivCheck is set whichever constructor the inflater
        // uses.
        _init();
    }
    public MyViewTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init();
    }
    public MyViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _init();
    }
    public MyViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        _init();
    }
    private void _init(){
        ivCheck = findViewById(R.id.ivCheck);
    }

    /**
     * ivCheck must be a CheckBox in view_my_view_type_list for this cast to work.
     */
    public void setCheckSelected(boolean isSelect){
        ivCheck.setSelected(isSelect);
        ((CheckBox)ivCheck).setChecked(isSelect);
    }
    public void setIsWishlist(boolean isSelect){
        findViewById(R.id.flDelete).setSelected(isSelect);
    }
    protected boolean isChange;
    /**
     * Edit mode shows the check box and hides the wishlist button; outside edit mode it is the
     * reverse. isChange records which mode is active.
     */
    public void setCheckVisibility(boolean visibility){
        isChange = visibility;
        ivCheck.setVisibility(visibility ? VISIBLE : GONE);
        View view = findViewById(R.id.flDelete);
        if(view != null)view.setVisibility( visibility ? GONE : VISIBLE);
    }
    @Override public void setListener(final OnClickListener listener){
        View view = findViewById(R.id.flDelete);
        // The button's selected state flips before the listener runs, so it changes at once, ahead
        // of the wishlist request.
        if(view != null) view.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                boolean isSelect = findViewById(R.id.flDelete).isSelected();
                findViewById(R.id.flDelete).setSelected(!isSelect);
                listener.onClick(v);
            }
        });
        // The check box gets the listener directly, with no state change here.
        ivCheck.setOnClickListener(listener);
    }
    @Override protected int getLayout() {
        return R.layout.view_my_view_type_list;
    }

    @Override protected boolean isDiscount(Product data) {
        // A product counts as discounted whenever its sell and final prices differ, for example
        // 100 and 80.
        return data.priceSell != data.priceFinal;
    }

    @Override public void setData(Product data, int position) {
        super.setData(data, position);
        // Scores above 5 show the five-star image, set after the base class has bound the row.
        if(data.satisfaction > 5) ivReview.setImageResource(R.drawable.rating_5);
    }
}
