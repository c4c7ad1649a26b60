/*
 * Home page block that shows deal products and four buttons leading to the Deals tab. After
 * construction it inflates its layout and stays hidden until setDealsData receives a HomeCache.
 * That call decides visibility from the daily, shocking, brand and mokado lists, merges them into
 * one product section, and wires the buttons and product clicks. Button clicks switch the fragment
 * set through setFragment to the Deals tab at the matching index, and each click is reported to
 * analytics under one category name.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.cache.HomeCache;
import id.co.quasalix.mainpage.deals.DealsButtonView;
import id.co.quasalix.mainpage.deals.InitData;
import id.co.quasalix.pdp.ProductDetailPageActivity;

import java.util.LinkedList;
import java.util.List;

public class HomeDealsCorner extends FrameLayout{

    private List<BannerItem> brandButtons;

    private DealsButtonView dealsHomeButtonView;
    private HomeProductSectionView dealsHomeProductSectionView;
    private BaseFragment fragment;

    public HomeDealsCorner(Context context) {
        super(context);
        init();
    }

    public HomeDealsCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeDealsCorner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public HomeDealsCorner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * In edit mode (the layout preview) the layout is only inflated; at runtime the block starts
     * GONE and the product section's title is hidden.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.view_home_deals_corner, this);
        if (!isInEditMode()) {
            setVisibility(View.GONE);
            dealsHomeButtonView = (DealsButtonView) view.findViewById(R.id.dealsHomeButtonView);
            dealsHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.dealsHomeProductSectionView);
            dealsHomeProductSectionView.setTitleVisibility(View.GONE);
        }
    }


    /**
     * Analytics category shared by every click in this block.
     */
    private String getGACategoryName() {
        return "Deals Promo Mobile";
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void reloadImage() {
        dealsHomeProductSectionView.reloadImage();
    }

    public void setDealsData(HomeCache cache) {
        // Each flag is true when deals is null or its list is null or empty.
        boolean isHide1 = true;
        if (cache.deals == null || cache.deals.daily == null || cache.deals.daily.size() == 0) {
            isHide1 = true;
        } else {
            isHide1 = false;
        }
        boolean isHide2 = true;
        if (cache.deals == null || cache.deals.shocking == null || cache.deals.shocking.size() == 0) {
            isHide2 = true;
        } else {
            isHide2 = false;
        }
        boolean isHide3 = true;
        if (cache.deals == null || cache.deals.brand == null || cache.deals.brand.size() == 0) {
            isHide3 = true;
        } else {
            isHide3 = false;
        }
        boolean isHide4 = true;
        if (cache.deals == null || cache.deals.mokado == null || cache.deals.mokado.size() == 0) {
            isHide4 = true;
        } else {
            isHide4 = false;
        }

        // The block hides only when all four lists are empty; for example, an empty daily list
        // with two shocking products still shows it.
        boolean isHide = isHide1 && isHide2 && isHide3 && isHide4;

        setVisibility(isHide ? GONE : VISIBLE);
        dealsHomeProductSectionView.setVisibility(isHide ? GONE : VISIBLE);
        if (!isHide) {
            // Products are merged in the order daily, shocking, brand, mokado. Since deals is
            // non-null here, null lists are skipped and empty ones add nothing.
            List<Product> products = new LinkedList<Product>();
            if (!isHide1) {
                products.addAll(cache.deals.daily);
            }
            if (cache.deals.shocking != null) {
                products.addAll(cache.deals.shocking);
            }
            if (cache.deals.brand != null) {
                products.addAll(cache.deals.brand);
            }
            if (cache.deals.mokado != null) {
                products.addAll(cache.deals.mokado);
            }
            dealsHomeProductSectionView.setData(products, "Homepage - Deal Products");
        }

        // Built on the first call only and reused after that; it holds four labels for the four
        // buttons, each with an empty second argument.
        if (brandButtons == null) {
            brandButtons = new LinkedList<BannerItem>();
            brandButtons.add(new BannerItem(getContext().getString(R.string.daily_deal), ""));
            brandButtons.add(new BannerItem(getContext().getString(R.string.shocking_deal), ""));
            brandButtons.add(new BannerItem(getContext().getString(R.string.brand_deal), ""));
            brandButtons.add(new BannerItem(getContext().getString(R.string.main_tab_menu_title_mokado), ""));
        }

        // Button data and all listeners are set again on every call.
        dealsHomeButtonView.setData(brandButtons);

        // Listener slot 0 opens the Deals tab with InitData(0, null), and slots 1 to 3 below do
        // the same with 1 to 3, each with its own analytics action and label. The fragment must be
        // set through setFragment before a click.
        dealsHomeButtonView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment parentFragment = fragment;
                parentFragment.setTab(MainTabType.Deals, new InitData(0, null));
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(getGACategoryName(), "Daily Btn", "Daily", System.currentTimeMillis());
            }
        }, 0);

        dealsHomeButtonView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment parentFragment = fragment;
                parentFragment.setTab(MainTabType.Deals, new InitData(1, null));
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(getGACategoryName(), "Shocking Btn", "Shocking", System.currentTimeMillis());
            }
        }, 1);

        dealsHomeButtonView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment parentFragment = fragment;
                parentFragment.setTab(MainTabType.Deals, new InitData(2, null));
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(getGACategoryName(), "Brand Btn", "Brand", System.currentTimeMillis());
            }
        }, 2);

        dealsHomeButtonView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment parentFragment = fragment;
                parentFragment.setTab(MainTabType.Deals, new InitData(3, null));
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(getGACategoryName(), "Mokado Btn", "Mokado", System.currentTimeMillis());
            }
        }, 3);


        dealsHomeProductSectionView.setTitle("Deals");
        dealsHomeProductSectionView.setProductClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both casts rely on the section tagging each product view with its Product and
                // the view being a ProductItemView.
                Product product = (Product) v.getTag();
                ProductItemView itemView = (ProductItemView) v;
                GlideImageView imageView = itemView.getImageView();
                String url = imageView.getImageUrl();
                // setTransitionName exists only from API 21 (LOLLIPOP), so older devices skip it.
                // The name ties the image to this product, and the image view and its url go to
                // ProductDetailPageActivity.open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setTransitionName("pdp" + product.productNumber);
                }
                // The analytics action and label carry the product's index field.
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(getGACategoryName(), "DP Product View " + product.index, "DP Product Label " + product.index, System.currentTimeMillis());
                ProductDetailPageActivity.open(getContext(), product, url, imageView);
            }
        });
    }
}
