/*
 * Shows a "no results" layout inside a FrameLayout, sets its emoticon image and starts hidden; the
 * owner shows it and wires the clear-filter control through setListener. Every constructor runs
 * the same init, so the view behaves the same whether it is built in code or inflated from XML.
 */
package id.co.quasalix.productlist;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import id.co.quasalix.R;

public class ProductListFilterEmptyView extends FrameLayout {
    private View view;

    public ProductListFilterEmptyView(Context context) {
        super(context);

        init();
    }

    public ProductListFilterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProductListFilterEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(21)
    public ProductListFilterEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    protected void init() {
        view = inflate(getContext(), R.layout.view_product_list_filter_empty, this);

        // In the layout editor preview, image loading and hiding are skipped so that the layout
        // stays visible.
        if(!isInEditMode()){
            // If decoding the drawable runs out of memory, the error is swallowed and the view
            // stays usable without the image.
            try{
                ((ImageView)findViewById(R.id.ivEmoticon)).setImageResource(R.drawable.icon_empty_noresult);
            } catch(OutOfMemoryError e){
                //ignore saja
            }

            // Stays hidden until the owner makes it visible, for example through
            // ProductListGridView.showEmptyResult.
            setVisibility(GONE);
        }
    }

    /**
     * Relies on init having already inflated the layout into view, because it looks up
     * llClearFilter inside it.
     */
    public void setListener(OnClickListener onClickListener) {
        view.findViewById(R.id.llClearFilter).setOnClickListener(onClickListener);
    }
}
