package id.co.quasalix.mainpage.promo;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.view.BannerView;

/**
 * One banner of the promo list: the image opens its link through the router.
 */
public class PromoBannerView extends BannerView {

    public PromoBannerView(Context context) {
        super(context);
    }

    @Override
    protected void setParam(GlideImageView imageView) {
        imageView.setAdjustViewBounds(true);
        // Until its image comes the banner has this height, so it counts as on screen and
        // loadImage asks for the image.
        imageView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.promo_banner_height));
    }

    @Override
    protected String getClickEventName() {
        return "Promo Zone";
    }
}
