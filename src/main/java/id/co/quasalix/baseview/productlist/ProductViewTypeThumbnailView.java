/*
 * Grid thumbnail product cell that sizes the image frame from the column width before the base
 * binding runs. Empty rating and sell price rows are left INVISIBLE rather than GONE, so they
 * still take up space.
 */
package id.co.quasalix.baseview.productlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;

public class ProductViewTypeThumbnailView extends ProductViewTypeListView {
    public ProductViewTypeThumbnailView(Context context) {
        super(context);
    }

    public ProductViewTypeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProductViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    protected int getLayout() {
    	return R.layout.view_product_view_type_thumbail;
    }
    
    /**
     * The frame is w tall and w minus the margin on both sides wide; selected cells use
     * spacer_5px. For example, w 300 and margin 5 give 300 tall by 290 wide. The layout must hold
     * flImageView in a LinearLayout for the cast.
     */
    @Override
    public void setData(Product product, int w, int position) {
    	int margin = 0;
    	
    	if (isSelected()) {
    		margin = getResources().getDimensionPixelSize(R.dimen.spacer_5px);    		
    	}
    	
        LinearLayout.LayoutParams flParam = (LinearLayout.LayoutParams)flImageView.getLayoutParams();
        flParam.height = w;
        flParam.width = w-(margin*2);
        flParam.leftMargin = margin;
        flParam.topMargin = margin;
        flParam.rightMargin = margin;
    	flImageView.setLayoutParams(flParam);
        
    	// Binding runs after sizing, and the base call to setMargin does nothing here, so these
    	// margins stay.
    	super.setData(product, w, position);
    	
        if (llReview != null) {
        	llReview.setVisibility(product.satisfaction > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        tvSellerPrice.setVisibility(product.discountRate > 0 ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * Left empty so the base binding keeps the margins and size already set in setData.
     */
    @Override
    protected void setMargin() {
    }
}
