/*
 * Builds the lower part of the home screen from a HomeCache: a top-100 strip, a hot-promo banner
 * pager, six themed product sections and a footer, and then prefetches data for other screens. The
 * host calls setFragment and then setData. The first setData inflates the layout, wires the click
 * listeners and fills the views 500 ms later; later calls fill at once through fillData. Each fill
 * shows or hides a section by whether its list is empty, stores the section's Header as the view
 * tag its listeners check, and schedules loadRelatedData, which hands a list of API requests to
 * the shared LoadRelatedData instance; pause and resume gate that step through the cancelled flag.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.allservice.MoreServiceApi;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.LoadRelatedData;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.brandlist.BrandListApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.cache.Header;
import id.co.quasalix.mainpage.cache.HomeCache;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.closeconfirm.CloseConfirmApi;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDealsApi;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDealsApi;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDealsApi;
import id.co.quasalix.mainpage.floorcorner.FloorCornerActivity;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerApi;
import id.co.quasalix.mainpage.home.hotpromo.HomeHotPromoPagerView;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;
import id.co.quasalix.mainpage.promo.PromoApi;
import id.co.quasalix.mainpage.top100.Top100Api;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mokado.api.MokadoApi;
import id.co.quasalix.mokado.api.MokadoMenuApi;
import id.co.quasalix.mokado.deals.MokadoDealsApi;
import id.co.quasalix.pdp.ProductDetailPageActivity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Each tap in a section sends an analytics event before it navigates. Product taps open the detail
 * page with the tapped image as a shared element. More taps either switch the host tab or open a
 * floor corner screen by index.
 */
public class HomeAdditionalView extends FrameLayout {
    /**
     * Set by pause and cleared by resume. It is read only inside the delayed prefetch runnable, so
     * a round that was already posted starts no requests if pause ran before the runnable fires.
     */
    private boolean cancelled;

    /**
     * Host fragment whose setTab the top-100 more button calls; it must be set through setFragment
     * before that button is tapped, because the listener uses it without a null check.
     */
    private BaseFragment fragment;
    /**
     * Null until the first setData. setData, reloadImage and resize use this null check as the
     * built flag, since every child view field below is assigned in the same branch that assigns
     * this one.
     */
    private View view;
    private HomeProductSectionView top100HomeProductSectionView;
    private HomeProductListTitleView hotPromoTitleView;
    private HomeHotPromoPagerView hotPromoPagerView;
    private HomeProductSectionView fashionHomeProductSectionView;
    private HomeProductSectionView gadgetHomeProductSectionView;
    private HomeProductSectionView hobbyHomeProductSectionView;
    private HomeProductSectionView foodHomeProductSectionView;
    private HomeProductSectionView mokadoHomeProductSectionView;
    private HomeProductSectionView globalHomeProductSectionView;
    private HomeFooterView homeFooterView;
    // The cache given to the most recent setData call.
    private HomeCache latestHomeCache;

    public HomeAdditionalView(Context context) {
        super(context);
    }

    public HomeAdditionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdditionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, hence the lint
     * suppression; on older devices one of the other constructors must be used.
     */
    @SuppressLint("NewApi")
    public HomeAdditionalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Analytics category shared by the six themed sections, fashion through global; the top-100
     * strip sends its events under its own category.
     */
    private String getGACategoryName() {
        return "Category Promo Main Mobile";
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * homeCache must be non-null, because fillData reads its fields without checking it. Once the
     * layout exists, a call skips all layout work and refills directly.
     */
    public void setData(final HomeCache homeCache) {
        latestHomeCache = homeCache;
        if (view == null) {
            // Inflating with this view as root attaches the layout's children under this
            // FrameLayout and returns the root, so findViewById below searches the freshly added
            // children.
            view = inflate(getContext(), R.layout.view_home_additional, this);
            top100HomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.top100HomeProductSectionView);
            // Default titles set here stay until fillData finds a matching header. Top-100 has no
            // header list, so fillData never replaces this title.
            top100HomeProductSectionView.setTitle("Top 100");
            top100HomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                            .send("Top 100 Promo Mobile", "More Btn", "More", System.currentTimeMillis());
                    // Switches the host fragment's tab instead of starting an activity, unlike the
                    // more buttons of the other sections.
                    fragment.setTab(MainTabType.TOP_100);
                }
            });
            // Unlike the themed sections, this listener has no Header guard, so products respond
            // as soon as they are shown.
            top100HomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The casts assume the click source is a ProductItemView whose tag is a
                    // Product; any other view or tag would throw here.
                    Product product = (Product) v.getTag();
                    ProductItemView productItemView = (ProductItemView) v;
                    GlideImageView glideImageView = productItemView.getImageView();
                    // The URL already loaded in the thumbnail is passed on together with the image
                    // view itself, which serves as the shared element for the opening transition.
                    String baseUrl = glideImageView.getImageUrl();
                    // Transition names exist only from Lollipop. Each tapped image gets a name
                    // derived from its product number, so product number 12345 gives pdp12345.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        glideImageView.setTransitionName("pdp" + product.productNumber);
                    }
                    HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                            .send("Top 100 Promo Mobile", "TP Product View " + product.index, "TP Product Label " + product.index, System.currentTimeMillis());
                    ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                }
            });

            hotPromoTitleView = (HomeProductListTitleView) view.findViewById(R.id.hotPromoTitleView);
            // Hot promo views start hidden, and fillData shows them only when the hot list is
            // non-empty.
            hotPromoTitleView.setVisibility(View.GONE);
            hotPromoTitleView.setTitle("Promo Special");
            // No more click listener is attached to this title view anywhere in this class.
            hotPromoTitleView.setMoreTitle(null);

            hotPromoPagerView = (HomeHotPromoPagerView) view.findViewById(R.id.hotPromoPagerView);
            hotPromoPagerView.setVisibility(View.GONE);

            fashionHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.fashionHomeProductSectionView);
            fashionHomeProductSectionView.setTitle("quasalix Style");
            fashionHomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks are ignored until fillData has stored a Header as this section's tag.
                    // That happens only when the cache has a non-empty fashionHeader list, so a
                    // tap during the first 500 ms after inflation does nothing.
                    if (fashionHomeProductSectionView.getTag() instanceof Header) {
                        Header header = (Header) fashionHomeProductSectionView.getTag();
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), header.displayName + " More", header.displayName + " More", System.currentTimeMillis());
                        // Floor corner index 0 belongs to this section. The other themed sections
                        // pass 1 through 5 in the same order, matching the idx values 0 to 5 that
                        // loadRelatedData prefetches.
                        FloorCornerActivity.open(getContext(), 0);
                    }
                }
            });
            fashionHomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Product taps share the more button's Header guard, so products shown while
                    // the cache has no header do not open the detail page.
                    if (fashionHomeProductSectionView.getTag() instanceof Header) {
                        Product product = (Product) v.getTag();
                        ProductItemView productItemView = (ProductItemView) v;
                        GlideImageView glideImageView = productItemView.getImageView();
                        String baseUrl = glideImageView.getImageUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            glideImageView.setTransitionName("pdp" + product.productNumber);
                        }
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), "FB Product View " + product.index, "FB Product Label " + product.index, System.currentTimeMillis());
                        ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                    }
                }
            });

            gadgetHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.gadgetHomeProductSectionView);
            gadgetHomeProductSectionView.setTitle("Gadget Lab");
            gadgetHomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (gadgetHomeProductSectionView.getTag() instanceof Header) {
                        Header header = (Header) gadgetHomeProductSectionView.getTag();
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), header.displayName + " More", header.displayName + " More", System.currentTimeMillis());
                        // Index 1 of the six floor corner screens; the Header guard above applies
                        // just as in the fashion section.
                        FloorCornerActivity.open(getContext(), 1);
                    }
                }
            });
            gadgetHomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (gadgetHomeProductSectionView.getTag() instanceof Header) {
                        Product product = (Product) v.getTag();
                        ProductItemView productItemView = (ProductItemView) v;
                        GlideImageView glideImageView = productItemView.getImageView();
                        String baseUrl = glideImageView.getImageUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            glideImageView.setTransitionName("pdp" + product.productNumber);
                        }
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), "GE Product View " + product.index, "GE Product Label " + product.index, System.currentTimeMillis());
                        ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                    }
                }
            });

            hobbyHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.hobbyHomeProductSectionView);
            hobbyHomeProductSectionView.setTitle("Hobby & Home");
            hobbyHomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (hobbyHomeProductSectionView.getTag() instanceof Header) {
                        Header header = (Header) hobbyHomeProductSectionView.getTag();
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), header.displayName + " More", header.displayName + " More", System.currentTimeMillis());
                        // Index 2 of the six floor corner screens.
                        FloorCornerActivity.open(getContext(), 2);
                    }
                }
            });
            hobbyHomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (hobbyHomeProductSectionView.getTag() instanceof Header) {
                        Product product = (Product) v.getTag();
                        ProductItemView productItemView = (ProductItemView) v;
                        GlideImageView glideImageView = productItemView.getImageView();
                        String baseUrl = glideImageView.getImageUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            glideImageView.setTransitionName("pdp" + product.productNumber);
                        }
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), "HH Product View " + product.index, "HH Product Label " + product.index, System.currentTimeMillis());
                        ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                    }
                }
            });

            foodHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.foodHomeProductSectionView);
            foodHomeProductSectionView.setTitle("Food & Groceries");
            foodHomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (foodHomeProductSectionView.getTag() instanceof Header) {
                        Header header = (Header) foodHomeProductSectionView.getTag();
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), header.displayName + " More", header.displayName + " More", System.currentTimeMillis());
                        // Index 3 of the six floor corner screens.
                        FloorCornerActivity.open(getContext(), 3);
                    }
                }
            });
            foodHomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (foodHomeProductSectionView.getTag() instanceof Header) {
                        Product product = (Product) v.getTag();
                        ProductItemView productItemView = (ProductItemView) v;
                        GlideImageView glideImageView = productItemView.getImageView();
                        String baseUrl = glideImageView.getImageUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            glideImageView.setTransitionName("pdp" + product.productNumber);
                        }
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), "FG Product View " + product.index, "FG Product Label " + product.index, System.currentTimeMillis());
                        ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                    }
                }
            });

            mokadoHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.mokadoHomeProductSectionView);
            mokadoHomeProductSectionView.setTitle("Mokado & Service");
            mokadoHomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mokadoHomeProductSectionView.getTag() instanceof Header) {
                        Header header = (Header) mokadoHomeProductSectionView.getTag();
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), header.displayName + " More", header.displayName + " More", System.currentTimeMillis());
                        // Index 4 of the six floor corner screens.
                        FloorCornerActivity.open(getContext(), 4);
                    }
                }
            });
            mokadoHomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mokadoHomeProductSectionView.getTag() instanceof Header) {
                        Product product = (Product) v.getTag();
                        ProductItemView productItemView = (ProductItemView) v;
                        GlideImageView glideImageView = productItemView.getImageView();
                        String baseUrl = glideImageView.getImageUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            glideImageView.setTransitionName("pdp" + product.productNumber);
                        }
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), "MS Product View " + product.index, "MS Product Label " + product.index, System.currentTimeMillis());
                        ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                    }
                }
            });

            globalHomeProductSectionView = (HomeProductSectionView) view.findViewById(R.id.globalHomeProductSectionView);
            // Replaced by the display name of the first globalHeader entry once fillData finds
            // one.
            globalHomeProductSectionView.setTitle("Mokado & Service");
            globalHomeProductSectionView.setMoreClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (globalHomeProductSectionView.getTag() instanceof Header) {
                        Header header = (Header) globalHomeProductSectionView.getTag();
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), header.displayName + " More", header.displayName + " More", System.currentTimeMillis());
                        // Index 5, the last of the six floor corner screens, the same value as the
                        // last FloorCornerApi request that loadRelatedData builds.
                        FloorCornerActivity.open(getContext(), 5);
                    }
                }
            });
            globalHomeProductSectionView.setProductClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (globalHomeProductSectionView.getTag() instanceof Header) {
                        Product product = (Product) v.getTag();
                        ProductItemView productItemView = (ProductItemView) v;
                        GlideImageView glideImageView = productItemView.getImageView();
                        String baseUrl = glideImageView.getImageUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            glideImageView.setTransitionName("pdp" + product.productNumber);
                        }
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext())
                                .send(getGACategoryName(), "GL Product View " + product.index, "GL Product Label " + product.index, System.currentTimeMillis());
                        ProductDetailPageActivity.open(getContext(), product, baseUrl, glideImageView);
                    }
                }
            });

            homeFooterView = (HomeFooterView) view.findViewById(R.id.homeFooterView);
            // The footer stays hidden until the first fillData gives it data and makes it visible.
            homeFooterView.setVisibility(View.GONE);

            // The first fill runs 500 ms after inflation, and until then the sections keep their
            // default titles and the promo and footer views stay hidden. The runnable fills with
            // the cache of the most recent setData call, so a later call is not overwritten.
            view.postDelayed(new Runnable() {

                @Override
                public void run() {
                    fillData(latestHomeCache);
                }
            }, 500L);
        } else {
            // A call in the 500 ms after inflation fills now and fills again when the delayed
            // runnable fires; both passes use the latest cache, so the newest data is what
            // remains.
            fillData(homeCache);
        }
    }

    /**
     * Applies one HomeCache to the already inflated child views. Each block treats a null promo, a
     * null list and an empty list the same, and hides that section with GONE so it takes no space
     * in the layout.
     */
    private void fillData(HomeCache homeCache) {
        boolean top100Empty = true;
        // With 0 items the strip is hidden and setData is skipped, so the strip keeps its earlier
        // products, just hidden.
        if (homeCache.top100 != null && homeCache.top100.size() != 0) {
            top100Empty = false;
        }
        top100HomeProductSectionView.setVisibility(top100Empty ? GONE : VISIBLE);
        if (!top100Empty) {
            // The second argument is a screen label passed to the section; each themed section
            // passes its own label below.
            top100HomeProductSectionView.setData(homeCache.top100, "Homepage - Top 100 Products");
        }
        boolean hotPromoEmpty = true;
        // Only the hot list decides visibility; service banners appear only alongside at least one
        // hot banner.
        if (homeCache.promo != null && homeCache.promo.hot != null && homeCache.promo.hot.size() != 0) {
            hotPromoEmpty = false;
        }
        hotPromoTitleView.setVisibility(hotPromoEmpty ? GONE : VISIBLE);
        hotPromoPagerView.setVisibility(hotPromoEmpty ? GONE : VISIBLE);
        if (!hotPromoEmpty) {
            // A new list is filled so the cache's own lists are not changed. Hot banners come
            // first and service banners follow, so 3 hot and 2 service give 5 pages in that order.
            List<BannerItem> hotPromo = new LinkedList<BannerItem>();
            hotPromo.addAll(homeCache.promo.hot);
            if (homeCache.promo.service != null) {
                hotPromo.addAll(homeCache.promo.service);
            }
            // The pager receives its banners through this overload of resize.
            hotPromoPagerView.resize(hotPromo);
        }
        boolean fashionEmpty = true;
        if (homeCache.promo != null && homeCache.promo.fashion != null && homeCache.promo.fashion.size() != 0) {
            fashionEmpty = false;
        }
        fashionHomeProductSectionView.setVisibility(fashionEmpty ? GONE : VISIBLE);
        if (!fashionEmpty) {
            fashionHomeProductSectionView.setData(homeCache.promo.fashion, "Homepage - Fashion Product List");
        }
        // The header is applied apart from the product list, so a hidden section can still get a
        // new title and tag. When the header list is missing or empty, the earlier title, subtitle
        // and tag stay. Only the first entry is used.
        if (homeCache.promo != null && homeCache.promo.fashionHeader != null && homeCache.promo.fashionHeader.size() > 0) {
            Header header = homeCache.promo.fashionHeader.get(0);
            fashionHomeProductSectionView.setTitle(header.displayName);
            fashionHomeProductSectionView.setTag(header);
            // A null or empty header text becomes an empty subtitle, which clears any earlier
            // subtitle.
            fashionHomeProductSectionView.setSubTitle(header.text != null && header.text.length() > 0 ? header.text : "");
        }

        boolean gadgetEmpty = true;
        if (homeCache.promo != null && homeCache.promo.gadget != null && homeCache.promo.gadget.size() != 0) {
            gadgetEmpty = false;
        }
        gadgetHomeProductSectionView.setVisibility(gadgetEmpty ? GONE : VISIBLE);
        if (!gadgetEmpty) {
            gadgetHomeProductSectionView.setData(homeCache.promo.gadget, "Homepage - Gadget Product List");
        }
        if (homeCache.promo != null && homeCache.promo.gadgetHeader != null && homeCache.promo.gadgetHeader.size() > 0) {
            Header header = homeCache.promo.gadgetHeader.get(0);
            gadgetHomeProductSectionView.setTitle(header.displayName);
            gadgetHomeProductSectionView.setTag(header);
            gadgetHomeProductSectionView.setSubTitle(header.text != null && header.text.length() > 0 ? header.text : "");
        }

        boolean hobbyEmpty = true;
        if (homeCache.promo != null && homeCache.promo.hobi != null && homeCache.promo.hobi.size() != 0) {
            hobbyEmpty = false;
        }
        hobbyHomeProductSectionView.setVisibility(hobbyEmpty ? GONE : VISIBLE);
        if (!hobbyEmpty) {
            hobbyHomeProductSectionView.setData(homeCache.promo.hobi, "Homepage - Hobby Product List");
        }
        if (homeCache.promo != null && homeCache.promo.hobbyHeader != null && homeCache.promo.hobbyHeader.size() > 0) {
            Header header = homeCache.promo.hobbyHeader.get(0);
            hobbyHomeProductSectionView.setTitle(header.displayName);
            hobbyHomeProductSectionView.setTag(header);
            hobbyHomeProductSectionView.setSubTitle(header.text != null && header.text.length() > 0 ? header.text : "");
        }

        boolean foodEmpty = true;
        if (homeCache.promo != null && homeCache.promo.food != null && homeCache.promo.food.size() != 0) {
            foodEmpty = false;
        }
        foodHomeProductSectionView.setVisibility(foodEmpty ? GONE : VISIBLE);
        if (!foodEmpty) {
            foodHomeProductSectionView.setData(homeCache.promo.food, "Homepage - Food Product List");
        }
        if (homeCache.promo != null && homeCache.promo.foodHeader != null && homeCache.promo.foodHeader.size() > 0) {
            Header header = homeCache.promo.foodHeader.get(0);
            foodHomeProductSectionView.setTitle(header.displayName);
            foodHomeProductSectionView.setTag(header);
            foodHomeProductSectionView.setSubTitle(header.text != null && header.text.length() > 0 ? header.text : "");
        }

        boolean mokadoEmpty = true;
        if (homeCache.promo != null && homeCache.promo.mokado != null && homeCache.promo.mokado.size() != 0) {
            mokadoEmpty = false;
        }
        mokadoHomeProductSectionView.setVisibility(mokadoEmpty ? GONE : VISIBLE);
        if (!mokadoEmpty) {
            mokadoHomeProductSectionView.setData(homeCache.promo.mokado, "Homepage - Mokado Product List");
        }
        if (homeCache.promo != null && homeCache.promo.mokadoHeader != null && homeCache.promo.mokadoHeader.size() > 0) {
            Header header = homeCache.promo.mokadoHeader.get(0);
            mokadoHomeProductSectionView.setTitle(header.displayName);
            mokadoHomeProductSectionView.setTag(header);
            mokadoHomeProductSectionView.setSubTitle(header.text != null && header.text.length() > 0 ? header.text : "");
        }

        boolean globalEmpty = true;
        if (homeCache.promo != null && homeCache.promo.global != null && homeCache.promo.global.size() != 0) {
            globalEmpty = false;
        }
        globalHomeProductSectionView.setVisibility(globalEmpty ? GONE : VISIBLE);
        if (!globalEmpty) {
            globalHomeProductSectionView.setData(homeCache.promo.global, "Homepage - Global Product List");
        }
        if (homeCache.promo != null && homeCache.promo.globalHeader != null && homeCache.promo.globalHeader.size() > 0) {
            Header header = homeCache.promo.globalHeader.get(0);
            globalHomeProductSectionView.setTitle(header.displayName);
            globalHomeProductSectionView.setTag(header);
            globalHomeProductSectionView.setSubTitle(header.text != null && header.text.length() > 0 ? header.text : "");
        }

        // The footer gets data and is shown on every fill, with no empty check here; the three
        // cache parts are passed as they are, even when null.
        homeFooterView.setData(homeCache.newbieCorner, homeCache.quasalixBox, homeCache.appDownload);
        homeFooterView.setVisibility(VISIBLE);

        // Each fill schedules one prefetch round 1000 ms later, and loadRelatedData adds another
        // 250 ms. After the first setData, requests therefore start about 500 + 1000 + 250 = 1750
        // ms later. Every further fill schedules one more round.
        homeFooterView.postDelayed(new Runnable() {

            @Override
            public void run() {
                loadRelatedData();
            }
        }, 1000L);
    }

    // Prefetches the data of the other pages in the background once the home page is shown.
    private void loadRelatedData() {
        // homeFooterView is null until the first setData inflates the layout, so resume before
        // then schedules nothing.
        if (homeFooterView != null) {
            homeFooterView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // cancelled is checked when the runnable runs, not when it is posted, so a
                    // pause during the 250 ms gap stops this round from starting.
                    if (!cancelled) {
                        Top100Api top100Api = null;
                        // Chooses the top-100 category from the cache AppData holds now, not from
                        // the cache passed to setData.
                        HomeCache homeCache = AppData.getInstance(view.getContext()).getHomeCache();
                        // Only page 1 of the first top-100 category is requested. With no
                        // categories, top100Api stays null and is placed into the array as it is.
                        if (homeCache != null && homeCache.resources != null && homeCache.resources.top100 != null && homeCache.resources.top100.size() > 0) {
                            Top100Category top100Category = homeCache.resources.top100.get(0);
                            top100Api = new Top100Api(view.getContext(), null);
                            top100Api.addParam("page", "1");
                            top100Api.addParam("catId", top100Category.catId);
                        }
                        MokadoApi mokadoApi = new MokadoApi(getContext(), null);
                        mokadoApi.addParam("idx", "1");
                        // The three daily-deal requests differ only in dealOption: 0, 1 and 2.
                        DailyDealsApi dailyDealsApi0 = new DailyDealsApi(getContext(), null);
                        dailyDealsApi0.addParam("dealOption", "0");
                        DailyDealsApi dailyDealsApi1 = new DailyDealsApi(getContext(), null);
                        dailyDealsApi1.addParam("dealOption", "1");
                        DailyDealsApi dailyDealsApi2 = new DailyDealsApi(getContext(), null);
                        dailyDealsApi2.addParam("dealOption", "2");
                        // Each request is built with a null second argument. The array holds 15
                        // entries, and the loop below adds 6 more, so 21 requests are handed over
                        // in this order.
                        BaseApi[] baseApis = new BaseApi[]{
                                new MetaCategoryApi(getContext(), null),
                                new CategoryApi(getContext(), null),
                                dailyDealsApi0,
                                dailyDealsApi1,
                                dailyDealsApi2,
                                new ShockingDealsApi(getContext(), null),
                                new BrandDealsApi(getContext(), null),
                                top100Api,
                                new PromoApi(getContext(), null),
                                mokadoApi,
                                new MokadoMenuApi(getContext(), null),
                                new MokadoDealsApi(getContext(), null),
                                new CloseConfirmApi(getContext(), null),
                                new BrandListApi(getContext(), null),
                                new MoreServiceApi(getContext(), null)
                        };
                        List<BaseApi> apis = new LinkedList<BaseApi>();
                        apis.addAll(Arrays.asList(baseApis));
                        // i <= 5 makes six floor corner requests with idx 0 to 5, the same indexes
                        // the six themed sections pass to FloorCornerActivity.open.
                        for (int i = 0; i <= 5; i++) {
                            FloorCornerApi floorCornerApi = new FloorCornerApi(getContext(), null);
                            floorCornerApi.addParam("idx", Integer.toString(i));
                            apis.add(floorCornerApi);
                        }
                        // The footer view is handed over with the list. LoadRelatedData is one
                        // shared instance, which pause halts through stop.
                        LoadRelatedData.getInstance().start(homeFooterView, apis);
                    }
                }
            }, 250L);
        }
    }

    /**
     * The flag is set before stopping, so a round still waiting out its 250 ms delay finds
     * cancelled true and does not start after the stop.
     */
    public void pause() {
        cancelled = true;
        LoadRelatedData.getInstance().stop();
    }

    /**
     * Clears the flag and schedules a new round 250 ms later. Before the first setData this does
     * nothing, since the footer is not yet inflated.
     */
    public void resume() {
        cancelled = false;
        loadRelatedData();
    }

    /**
     * Only the seven product sections reload; the hot promo pager is left out. Nothing happens
     * before the first setData, because the child fields are still null.
     */
    public void reloadImage() {
        if (view != null) {
            top100HomeProductSectionView.reloadImage();
            fashionHomeProductSectionView.reloadImage();
            gadgetHomeProductSectionView.reloadImage();
            hobbyHomeProductSectionView.reloadImage();
            foodHomeProductSectionView.reloadImage();
            mokadoHomeProductSectionView.reloadImage();
            globalHomeProductSectionView.reloadImage();
        }
    }

    /**
     * Only the hot promo pager is resized here, and only once the layout exists; before the first
     * setData the call does nothing.
     */
    public void resize() {
        if (view != null) {
            hotPromoPagerView.resize();
        }
    }
}
