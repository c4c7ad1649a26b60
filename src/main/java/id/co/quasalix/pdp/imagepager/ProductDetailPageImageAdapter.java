/*
 * Image page adapter for the product detail pager. It binds each BannerItem to its PromoImageView,
 * stamps the item with its page index and gives every view the stored click listener. On Lollipop
 * and newer, page 0 also gets a transition name built from the product number.
 */
package id.co.quasalix.pdp.imagepager;

import android.content.Context;
import android.os.Build;
import android.view.View;

import id.co.quasalix.baseview.promo.PromoImageView;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;
import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class ProductDetailPageImageAdapter extends PromoPagerAdapter {

    private View.OnClickListener onClickListener;

    private String productNumber;
    /**
     * Holds the view bound most recently by setContent, which need not be page 0; setImageFocus
     * focuses this view.
     */
    private PromoImageView promoImageView;

    public ProductDetailPageImageAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected boolean isInfinite() {
        return false;
    }

    /**
     * Pages bind the listener in setContent, so pages already bound keep the old one.
     */
    public void setListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void setContent(List<?> list, int position, View view) {
        promoImageView = (PromoImageView)view;
        BannerItem item = (BannerItem)list.get(position);
        // dispObjNo is overwritten with the page index on every bind.
        item.dispObjNo = position;
        promoImageView.setData(item);
        promoImageView.setOnClickListener(onClickListener);

        if(position==0) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // String concatenation turns a product number that was never set into "pdpnull",
                // so setPrdNo must run before page 0 binds.
                promoImageView.setTransitionName("pdp" + productNumber);
                promoImageView.refreshDrawableState();
                promoImageView.setFocusable(true);
            }
        }
    }

    public void setPrdNo(String prdNo) {
        this.productNumber = prdNo;
    }


    public void setImageFocus() {
        if(promoImageView!=null) {
            promoImageView.requestFocus();
        }
    }
}
