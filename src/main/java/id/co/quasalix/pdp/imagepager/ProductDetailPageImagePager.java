/*
 * Product image carousel built on PromoPagerView. It inflates a PromoPager and a
 * RoundNavigationView dot indicator, keeps them in sync in both directions, and backs them with a
 * ProductDetailPageImageAdapter over the inherited list. setBaseUrl seeds one page from a single
 * URL; add then appends the full image list, and the first incoming entry supplies that base
 * page's large URL. The listener and product-number setters forward to the adapter only once it
 * exists. loadOriginalImage replaces a page's bitmap with a rescaled large image loaded through
 * Glide.
 */
package id.co.quasalix.pdp.imagepager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.RoundNavigationView;
import id.co.quasalix.baseview.promo.PromoImageView;
import id.co.quasalix.baseview.promo.PromoPager;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class ProductDetailPageImagePager extends PromoPagerView {

    private RoundNavigationView roundNavigationView;
    /**
     * Stored so that createAdapter can apply it to an adapter built after setListener.
     */
    private OnClickListener onClickListener;

    public ProductDetailPageImagePager(Context context) {
        super(context);
    }

    public ProductDetailPageImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductDetailPageImagePager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductDetailPageImagePager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        if(promoPagerAdapter!=null) {
            ((ProductDetailPageImageAdapter)promoPagerAdapter).setListener(onClickListener);
        }
    }

    public void loadOriginalImage(final int position) {
        if(promoPagerAdapter==null) {
            return;
        }

        // If the adapter yields no view for this position, nothing is loaded.
        final PromoImageView promoImageView = (PromoImageView) promoPagerAdapter.getView(position);

        if(promoImageView==null) {
            return;
        }

        BannerItem data = promoImageView.getData();

        // data.imageLarge is rescaled with factors 1 and 3, loaded as a Bitmap, and set on the
        // captured view when ready.
        String imageUrl = GlideImageView.getImageReScaleUrl(getContext(), data.imageLarge, 1F, 3F);
        GlideImageView.loadImageUrl(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                promoImageView.setImageBitmap(resource);
            }
        });
    }

    @Override
    protected void initExt() {
        promoPager = (PromoPager) view.findViewById(R.id.promoPager);
        roundNavigationView = (RoundNavigationView) view.findViewById(R.id.roundNavigationView);

        roundNavigationView.setListener(v -> {
            // An indicator tap carries its page index in the view tag, which ConvertUtil.toInt
            // turns into the page to select.
            int index = ConvertUtil.toInt(v.getTag());
            if(promoPagerAdapter!=null && promoPagerAdapter.getCount()>=index) {
                promoPager.setCurrentItem(index);
            }
        });

        promoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the selected dot so the indicator follows the current page.
                roundNavigationView.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void reload(int size) {
        // Dots are hidden for one image and shown from two up; reload(size) rebuilds the indicator
        // for that count.
        roundNavigationView.setVisibility(size>1 ? VISIBLE:GONE);
        roundNavigationView.reload(size);
    }

    @Override
    protected PromoPagerAdapter createAdapter() {
        ProductDetailPageImageAdapter productDetailPageImageAdapter = new ProductDetailPageImageAdapter(getContext(), list);
        // Applies any listener that setListener stored before the adapter existed.
        productDetailPageImageAdapter.setListener(onClickListener);
        return productDetailPageImageAdapter;
    }

    public void setImageFocus() {
        if(promoPagerAdapter!=null) {
            ((ProductDetailPageImageAdapter)promoPagerAdapter).setImageFocus();
        }
    }

    public void setBaseUrl(String uri) {
        List<BannerItem> list = new LinkedList<>();
        BannerItem bannerItem = new BannerItem();
        bannerItem.imageLarge = uri;
        list.add(bannerItem);
        // Replaces the content with a one-page list whose only item has uri as imageLarge; a later
        // add keeps this page.
        resize(list);
    }

    @Override
    protected int getPagerLayout() {
        return R.layout.view_product_image_pager;
    }

    @Override
    public void add(List<BannerItem> listTotal) {
        // Null or empty input leaves the pager unchanged.
        if(listTotal==null||listTotal.size()==0) {
            return;
        }

        String imageLargeBaseUrl = null;

        if(listTotal.size()>0){
            // The first incoming item is removed from the caller's list, and only its imageLarge
            // is kept. Example: after setBaseUrl(u), add([a,b,c]) gives list [base,b,c] with
            // base.imageLarge set to a.imageLarge.
            imageLargeBaseUrl = listTotal.get(0).imageLarge;
            listTotal.remove(0);
        }

        list.addAll(listTotal);

        if(list.size() > 0){
            if (imageLargeBaseUrl != null) list.get(0).imageLarge = imageLargeBaseUrl;
        }

        // Needs the adapter to exist already; unlike the setters, this path has no null check.
        promoPagerAdapter.notifyDataSetChanged();
        reload(list.size());

    }

    public void setPrdNo(String prdNo) {
        // Ignored while no adapter exists, and it only affects page 0 binds that happen after this
        // call.
        if(promoPagerAdapter!=null) {
            ((ProductDetailPageImageAdapter)promoPagerAdapter).setPrdNo(prdNo);
        }
    }
}
