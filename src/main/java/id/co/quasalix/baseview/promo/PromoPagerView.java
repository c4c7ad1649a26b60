/*
 * Banner carousel that inflates a data-bound layout around a PromoPager and fills it from a banner
 * list through a PromoPagerAdapter. It shows an "n/size" counter, arrows and a "show all" dialog.
 * resize copies the banners, builds the adapter, starts near the middle of the adapter's range and
 * sizes the pager from the width/height ratio. The pager's touch callbacks pause the auto-flip
 * timer, restart it and open the current banner's deep link. Clicks, impressions and the dialog
 * send analytics events. flipTask is the one pending timer shared by flip, pause, stopFlip,
 * nextPage and prevPage. Subclasses change layout, adapter, size, arrows and analytics names
 * through the protected hooks.
 */
package id.co.quasalix.baseview.promo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import id.co.quasalix.R;
import id.co.quasalix.base.MyViewPagerWrapContent;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;
import id.co.quasalix.baseview.promo.dialog.PromoDialog;
import id.co.quasalix.baseview.promo.dialog.PromoDialogType;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoPagerView extends FrameLayout {

    /**
     * Built on the first showAll and reused, so later calls keep the pager width it was created
     * with.
     */
    private PromoDialog billboardDialog;

    /**
     * Mixpanel event name; clicks are tracked there only when it is non-empty.
     */
    private String mixpanel;

    private String gaClickPromoCategory;
    /**
     * When set, this replaces gaClickPromoCategory with a field of the clicked banner.
     */
    private PromoAttribute gaClickPromoCategoryAttr;
    private String gaClickPromoLabel;
    private String gaClickPromoAction;
    private String gaShowAllPromoCategory;
    private String gaShowAllPromoLabel;
    private String gaShowAllPromoAction;

    private boolean isAutoFlip;
    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private int Interval = 4000;

    /**
     * When non-null, resize writes it into every banner and page changes send promotion
     * impressions.
     */
    private String promotionalCreative;
    private boolean noScaleHeight;
    private boolean pagingVisible;

    private int dialogBarColor;
    private PromoDialogType dialogType;
    private String dialogTitle;

    /**
     * This view's own banner copy, filled by resize and handed to the adapter by createAdapter.
     */
    protected List<BannerItem> list;
    protected PromoPager promoPager;
    protected PromoPagerAdapter promoPagerAdapter;
    protected ViewDataBinding viewDataBinding;
    protected View view;

    /**
     * Together with height this gives the banner's aspect; height/width is the ratio used to size
     * the pager and the dialog images.
     */
    protected int width;
    private int height;

    /**
     * The only pending page-turn callback. Every path that schedules or stops flipping removes the
     * previous one first, so one timer runs at a time.
     */
    private Runnable flipTask;

    private PromoListener listener;

    public PromoPagerView(Context context) {
        super(context);
        init();
    }

    public PromoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromoPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PromoPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setDialogBarColor(int dialogBarColor) {
        this.dialogBarColor = dialogBarColor;
    }

    public void setDialogType(PromoDialogType type) {
        dialogType = type;
    }

    public void setDialogTitle(String title) {
        dialogTitle = title;
    }

    public void setMixpanel(String mixpanel) {
        this.mixpanel = mixpanel;
    }

    public void setGaClickPromoAction(String gaClickPromoAction) {
        this.gaClickPromoAction = gaClickPromoAction;
    }

    public void setGaClickPromoCategory(String gaClickPromoCategory) {
        this.gaClickPromoCategory = gaClickPromoCategory;
    }

    public void setGaClickPromoCategoryAttr(PromoAttribute attribute) {
        this.gaClickPromoCategoryAttr = attribute;
    }

    public void setGaClickPromoLabel(String gaClickPromoLabel) {
        this.gaClickPromoLabel = gaClickPromoLabel;
    }

    public void setGaShowAllPromoAction(String gaShowAllPromoAction) {
        this.gaShowAllPromoAction = gaShowAllPromoAction;
    }

    public void setGaShowAllPromoCategory(String gaShowAllPromoCategory) {
        this.gaShowAllPromoCategory = gaShowAllPromoCategory;
    }

    public void setGaShowAllPromoLabel(String gaShowAllPromoLabel) {
        this.gaShowAllPromoLabel = gaShowAllPromoLabel;
    }

    /*
     * Hooks for the pagers that fix their banner size, arrows, dialog title, analytics names and
     * flipping in code instead of through the layout's attributes. Each default gives what the
     * attributes set.
     */
    protected int getPromoWidth() {
        return width;
    }

    protected int getPromoHeight() {
        return height;
    }

    /**
     * 0 means no drawable, so init leaves the arrow image as the layout defines it.
     */
    protected int getPrevImageResId() {
        return 0;
    }

    protected int getNextImageResId() {
        return 0;
    }

    protected String getDialogTitle() {
        return dialogTitle;
    }

    protected boolean isAutoFlip() {
        return isAutoFlip;
    }

    protected boolean isShowAll() {
        return true;
    }

    /** Whether the "n/size" counter shows while paging is visible. */
    protected boolean showCounter() {
        return true;
    }

    protected String getGAEventName() {
        return gaShowAllPromoCategory;
    }

    protected String getGACategoryName() {
        return getGAEventName();
    }

    protected String getGAActionName() {
        return gaShowAllPromoAction;
    }

    protected String getGALabelName() {
        return gaShowAllPromoLabel;
    }

    public void setIsAutoFlip(boolean isAutoFlip) {
        this.isAutoFlip = isAutoFlip;
    }

    /**
     * A positive interval turns auto-flip on and 0 or less turns it off, but neither starts or
     * stops the timer here.
     */
    public void setAutoFlipInterval(int interval) {
        setIsAutoFlip(interval > 0);
        Interval = interval;
    }

    public void setPromotionalCreative(String promotionalCreative) {
        this.promotionalCreative = promotionalCreative;
    }

    public void setNoScaleHeight(boolean noScaleHeight) {
        this.noScaleHeight = noScaleHeight;
    }

    /**
     * Stored because resize later shows the counter only if this, showCounter and a non-empty list
     * are all true.
     */
    public void setPagingVisible(boolean isPagingVisible) {
        pagingVisible = isPagingVisible;
        viewDataBinding.setVariable(10, isPagingVisible);
    }

    public void setNavigation(boolean isVisible) {
        ((ImageView) viewDataBinding.getRoot().findViewById(R.id.ivPrev)).setVisibility(isVisible ? VISIBLE : GONE);
        ((ImageView) viewDataBinding.getRoot().findViewById(R.id.ivNext)).setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * When hidden, the llAll container keeps a fixed offset width from resources instead of
     * collapsing.
     */
    public void setShowAllPromoVisible(boolean isVisible) {
        viewDataBinding.setVariable(16, isVisible);
        if (isVisible) return;

        View llAll = viewDataBinding.getRoot().findViewById(R.id.llAll);
        ViewGroup.LayoutParams lParams = llAll.getLayoutParams();
        lParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.widthPromoOffset);
        llAll.setLayoutParams(lParams);
    }

    /**
     * Hides the view when the first list is null or empty, even if the second has items. Otherwise
     * both lists are joined in order and passed to resize.
     */
    public static void setBanners(PromoPagerView v, List<BannerItem> banners, List<BannerItem> banners1) {
        boolean isEmpty = banners == null || banners.size() == 0;
        v.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) return;

        List<BannerItem> list = new LinkedList<>();
        list.addAll(banners);
        if (banners1 != null) list.addAll(banners1);
        v.resize(list);
    }

    /**
     * A null drawable hides the arrow.
     */
    public static void setImagePrev(PromoPagerView v, Drawable d) {
        ImageView iv = (ImageView) v.viewDataBinding.getRoot().findViewById(R.id.ivPrev);
        iv.setVisibility(d == null ? View.GONE : View.VISIBLE);
        iv.setImageDrawable(d);
    }

    public static void setImageNext(PromoPagerView v, Drawable d) {
        ImageView iv = (ImageView) v.viewDataBinding.getRoot().findViewById(R.id.ivNext);
        iv.setVisibility(d == null ? View.GONE : View.VISIBLE);
        iv.setImageDrawable(d);
    }

    /**
     * Only stores the size while the pager is missing or width is 0. A width of 320 and height of
     * 100 resize the pager to 0.3125 of its width.
     */
    public static void setWidthHeight(PromoPagerView v, int width, int height) {
        v.height = height;
        v.width = width;

        if (v.promoPager == null || width == 0) return;
        v.promoPager.resize(height * 1d / (width * 1d));
    }

    private void init() {
        // The binding is inflated before anything else because every setter below reads
        // viewDataBinding. In the layout editor nothing past inflation runs.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getPagerLayout(), this, true);
        if (isInEditMode()) return;

        setDialogType(PromoDialogType.DEFAULT);
        setPagingVisible(true);
        viewDataBinding.setVariable(11, this);
        setShowAllPromoVisible(isShowAll());

        view = viewDataBinding.getRoot();
        // These hooks run from the constructor, before a subclass's own field initializers, so
        // overrides must not depend on those fields.
        width = getPromoWidth();
        height = getPromoHeight();
        if (getPrevImageResId() != 0) setImagePrev(this, ContextCompat.getDrawable(getContext(), getPrevImageResId()));
        if (getNextImageResId() != 0) setImageNext(this, ContextCompat.getDrawable(getContext(), getNextImageResId()));
        // initExt runs before promoPager is looked up, so the pager is still null inside it.
        initExt();

        promoPager = (PromoPager) view.findViewById(R.id.promoPager);
        promoPager.setOnSwipeOutListener(new MyViewPagerWrapContent.OnSwipeOutListener() {
            @Override
            public void onTouchDown() {
                // Cancels the pending page turn so the page does not move under the finger.
                if (flipTask != null) {
                    removeCallbacks(flipTask);
                    flipTask = null;
                }
            }

            @Override
            public void onTouchUp() {
                // Restarts the full interval after the finger lifts.
                if (isAutoFlip()) flip();
            }

            @Override
            public void onClick() {
                showPromo();
            }
        });
        promoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int size = promoPagerAdapter.getList().size();
                if (size == 0) return;

                // Turns the pager position into a 1-based banner number; with 3 banners, position
                // 4 gives "2/3" and position 5 gives 0, shown as "3/3".
                int cur = (position + 1) % size;
                cur = cur == 0 ? size : cur;
                String label = cur + "/" + size;
                viewDataBinding.setVariable(9, label);

                // Re-arming on every selection makes the interval count from the latest page
                // change, whether it came from a swipe or a timer.
                if (isAutoFlip()) flip();

                // Indexes this.list with the adapter list's size, so both must hold the same
                // banners.
                int newsIdx = position % size;
                if (promotionalCreative != null)
                    HGoogleAnalyticWrapperSingleton
                            .getInstance(getContext())
                            .sendPromotionImpression(
                                    ConvertUtil.toString(list.get(newsIdx).dispObjNo),
                                    ConvertUtil.toString(list.get(newsIdx).displayName),
                                    promotionalCreative,
                                    ConvertUtil.toString(cur));

                if (listener == null) return;
                listener.onSelected(newsIdx);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setListener(PromoListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public void resize(List<BannerItem> list) {
        // The old adapter is detached before the list is cleared. A null list leaves the pager
        // with no adapter.
        if (promoPagerAdapter != null)
            promoPager.setAdapter(null);
        if (list == null) return;

        promoPager.setAdapter(null);
        if (this.list == null) this.list = new LinkedList<>();
        this.list.clear();
        // This writes into the caller's BannerItem objects, not copies.
        if (promotionalCreative != null)
            for (BannerItem item : list) item.promotionalCreative = promotionalCreative;
        this.list.addAll(list);

        viewDataBinding.setVariable(10, pagingVisible && showCounter() && this.list.size() > 0);
        // Shows the initial count text; onPageSelected replaces it once a page is selected.
        viewDataBinding.setVariable(9, getContext().getString(R.string.one_per_count, this.list.size()));

        promoPagerAdapter = createAdapter();
        promoPagerAdapter.setNoScaleHeight(noScaleHeight);
        promoPager.setAdapter(promoPagerAdapter);

        // With no banners the empty adapter stays attached, but no start page, resize or flipping
        // happens.
        if (this.list.size() == 0) return;

        // Starts on a multiple of the list size near the middle of the adapter count. If the
        // adapter reports 1000 pages for 3 banners, 500/3 = 166, so it starts at page 498, which
        // is banner 0 with room to scroll both ways.
        promoPager.setCurrentItem(this.list.size() * ((promoPagerAdapter.getCount() / 2) / this.list.size()));

        promoPagerAdapter.notifyDataSetChanged();
        // Without a known width the pager is made square.
        promoPager.resize(width == 0 ? 1d : height * 1d / (width * 1d));
        reload(promoPagerAdapter.getCount());

        if (isAutoFlip()) flip();
    }

    /**
     * Receives this.list itself, which add later appends to.
     */
    protected PromoPagerAdapter createAdapter() {
        return new PromoPagerAdapter(getContext(), list);
    }


    /**
     * The layout must contain promoPager, ivPrev, ivNext and llAll, since init and the setters
     * look them up by id.
     */
    protected int getPagerLayout() {
        return R.layout.view_promo_pager;
    }

    protected void initExt() {
    }

    protected void reload(int size) {

    }

    /**
     * Stops the timer but leaves isAutoFlip as it was.
     */
    public void pause() {
        if (flipTask != null) {
            removeCallbacks(flipTask);
            flipTask = null;
        }
    }

    /**
     * Always turns auto-flip on, even if it was off before pause.
     */
    public void resume() {
        flip();
    }

    public void stopFlip() {
        setIsAutoFlip(false);
        if (flipTask != null) {
            removeCallbacks(flipTask);
            flipTask = null;
        }
    }

    /**
     * Replaces any pending task with one that turns the page and calls flip again. When nextPage
     * calls flip itself, the second flip removes that task, so only one stays queued.
     */
    public void flip() {
        setIsAutoFlip(true);
        if (flipTask != null) {
            removeCallbacks(flipTask);
            flipTask = null;
        }
        // Move to the next page after Interval ms and reschedule
        postDelayed(flipTask = () -> {
            nextPage();
            flip();
        }, Interval);
    }

    public void nextPage() {
        if (promoPagerAdapter == null) return;

        if (flipTask != null) {
            removeCallbacks(flipTask);
            flipTask = null;
        }
        // Wraps to page 0 after the adapter's last page.
        int nextPage = promoPager.getCurrentItem() + 1;

        if (nextPage >= promoPagerAdapter.getCount())
            nextPage = 0;
        promoPager.setCurrentItem(nextPage);
        if (isAutoFlip()) flip();
    }

    public void prevPage() {
        if (promoPagerAdapter == null) return;

        if (flipTask != null) {
            removeCallbacks(flipTask);
            flipTask = null;
        }
        // Wraps to the adapter's last page before page 0.
        int prevPage = promoPager.getCurrentItem() - 1;
        if (prevPage < 0)
            prevPage = promoPagerAdapter.getCount() - 1;
        promoPager.setCurrentItem(prevPage);
        if (isAutoFlip()) flip();
    }

    /**
     * item is an adapter position, not a banner index.
     */
    public void setCurrentItem(int item) {
        promoPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        promoPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * resize must have run first, since list and promoPagerAdapter are dereferenced. The counter
     * text is not updated here.
     */
    public void add(List<BannerItem> list) {
        this.list.addAll(list);
        promoPagerAdapter.notifyDataSetChanged();
    }

    public void showAll(boolean isVisible) {
        if (!isVisible) return;
        if (promoPagerAdapter == null) return;

        List<BannerItem> list = promoPagerAdapter.getList();
        if (list == null) return;

        if (billboardDialog == null) {
            billboardDialog = new PromoDialog(getContext(), item ->
                    DeepLinkingActivity.routeUrl(getContext(), item.linkForLarge, false), promoPager.getWidth());
        }
        // Scales the stored banner height to the pager's real width; 320x100 on a 1080 px pager
        // gives 337 px. Without a width the raw height is used.
        int height = width == 0 ? this.height : (int) (this.height * 1f * promoPager.getWidth() / (this.width * 1f));
        billboardDialog.setBarColor(dialogBarColor);
        billboardDialog.setDialogType(dialogType);
        billboardDialog.setData(R.layout.adapter_promo_dialog_list, list, getDialogTitle(), height);
        billboardDialog.show();

        // Sent every time the dialog opens.
        HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(
                getGACategoryName(),
                getGAActionName(),
                getGALabelName(),
                System.currentTimeMillis());
    }

    /**
     * promoPagerAdapter must be set, or getList throws. The current page maps to a banner with
     * position modulo size, and only banners with a non-empty linkForLarge are opened and tracked.
     */
    public void showPromo() {
        List<BannerItem> list = promoPagerAdapter.getList();
        if (list == null || list.size() == 0) return;

        int pos = promoPager.getCurrentItem() % list.size();
        if (pos < 0 || pos >= list.size()) return;

        BannerItem item = list.get(pos);
        if (item == null) return;

        if (item.linkForLarge != null && item.linkForLarge.length() > 0) {
            DeepLinkingActivity.routeUrl(getContext(), item.linkForLarge, false);
            // The analytics click event needs all three click strings set, even when the category
            // comes from the banner.
            if (gaClickPromoAction != null && gaClickPromoLabel != null && gaClickPromoCategory != null) {
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send(
                        getGaClickPromoCategory(item),
                        getGaClickPromoAction(item),
                        getGaClickPromoLabel(item),
                        System.currentTimeMillis());
            }

            if (mixpanel != null && mixpanel.length() > 0)
                try {
                    MixpanelAPI api = AppData.getInstance(getContext()).getMixpanelAPI();
                    if (api != null) {
                        JSONObject prop = new JSONObject();
                        prop.put("Banner_ID", Long.toString(item.dispObjNo));
                        prop.put("Banner_Title", item.displayName);
                        prop.put("URL", item.linkForLarge);
                        api.track(mixpanel, prop);
                    }
                } catch (JSONException ignored) {
                }

            HGoogleAnalyticWrapperSingleton
                    .getInstance(getContext())
                    .sendPromotionClick(
                            ConvertUtil.toString(item.dispObjNo),
                            ConvertUtil.toString(item.displayName),
                            ConvertUtil.toString(item.promotionalCreative),
                            ConvertUtil.toString(item.index));
        }
    }

    /**
     * Appends the banner index; action "Tap" and index 2 give "Tap 2".
     */
    private String getGaClickPromoAction(BannerItem item) {
        return gaClickPromoAction + " " + item.index;
    }

    private String getGaClickPromoLabel(BannerItem item) {
        return gaClickPromoLabel + " " + item.index;
    }

    /**
     * DISPLAY_NAME uses the banner's name, any other constant gives "", and no attribute falls
     * back to the fixed category.
     */
    private String getGaClickPromoCategory(BannerItem item) {
        if (gaClickPromoCategoryAttr != null) {
            switch (gaClickPromoCategoryAttr) {
                case DISPLAY_NAME:
                    return item.displayName;
                default:
                    return "";
            }
        } else return gaClickPromoCategory;
    }

}
