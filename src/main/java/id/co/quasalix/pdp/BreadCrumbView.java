/*
 * Three-part breadcrumb for a product detail page: a meta label, a first-level label and a
 * second-level label, all inflated from one layout. setData looks up the product's two display
 * category numbers in the shared CategoryTreeData. The first-level category supplies both its own
 * label and the meta label, taken from its parent name, and tapping the first-level label opens
 * that category's product list. Taps on the meta label are handled by whatever listener the host
 * passes to setMetaListener.
 */
package id.co.quasalix.pdp;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.category.Category;
import id.co.quasalix.mainpage.category.CategoryTreeData;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.util.ViewUtil;

public class BreadCrumbView extends FrameLayout {

    private TextView tvMeta;
    private TextView tvLvl1;
    private TextView tvLvl2;


    public BreadCrumbView(Context context) {
        super(context);
        init();
    }


    public BreadCrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public BreadCrumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BreadCrumbView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * The labels are only looked up outside the layout editor, so setData and setMetaListener
     * depend on init having run in a real app context.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_bread_crumb, this);
        if(!isInEditMode()){
            tvMeta = (TextView) view.findViewById(R.id.tvMeta);
            tvLvl1 = (TextView) view.findViewById(R.id.tvLvl1);
            tvLvl2 = (TextView) view.findViewById(R.id.tvLvl2);

        }
    }


    /**
     * A category that is not found leaves its label's current text and listener as they were; the
     * label is not cleared.
     */
    public void setData(ProductDetailData productDetailData){
        Category category = CategoryTreeData.getInstance(getContext()).findById(productDetailData.mdispCtgrNo);
        if(category != null){
            tvLvl2.setText(category.name);
        }

        // Declared final because the click listener below captures it to open that category.
        final Category categoryLvl1 = CategoryTreeData.getInstance(getContext()).findById(productDetailData.lDispCtgrNo);
        if(categoryLvl1 != null){
            tvLvl1.setText(ViewUtil.fromHtml("<font color='#6c77a4'>" + categoryLvl1.name + "</font> > "));
            tvLvl1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductListCategoryActivity.open(getContext(), categoryLvl1);
                }
            });
            // The meta text comes from the first-level category's parentName, so it is set only
            // when that category was found.
            tvMeta.setText(ViewUtil.fromHtml("<font color='#6c77a4'>" + categoryLvl1.parentName + "</font> > "));
        }


    }


    /**
     * tvMeta is assigned in init, so this must be called after construction and outside edit mode.
     */
    public void setMetaListener(OnClickListener onClickListener) {
        tvMeta.setOnClickListener(onClickListener);
    }
}
