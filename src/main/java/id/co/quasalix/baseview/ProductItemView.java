/*
 * Inflates a data-bound product card and binds a Product to it, then picks the card image: the
 * product's imageSource when it is non-empty, otherwise a URL built from its image field. Products
 * whose minor field is "N" show a warning image unless the member passes the auth and minor
 * checks. The chosen URL is fetched at once only when the card is on screen; otherwise it is only
 * stored on the image view, and loadImage or loadImageOnce fetch it later from that stored value.
 * Subclasses can swap the layout through getLayout, add setup in initEx and change fetching in
 * downloadImage.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

public class ProductItemView extends FrameLayout {
    protected ViewDataBinding viewDataBinding;
    /**
     * Set only by setData(Product, String) and read through getType; the rendering here never uses
     * it.
     */
    private String type;

    public ProductItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProductItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public ProductItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public String getType(){
        return type;
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the inflated layout as a child of this FrameLayout, and this runs before the
        // edit-mode check so the layout preview still shows the card.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayout(), this, true);
        if (isInEditMode()) return;
        initEx();
    }

    /**
     * Any replacement layout must contain R.id.imageView, because setData uses that view without a
     * null check.
     */
    protected int getLayout() {
        return R.layout.view_product_item;
    }

    protected void initEx() {
    }

    public void setData(Product data) {
        setData(data, false);
    }

    public void setData(Product data, String type) {
        this.type = type;
        setData(data, false);
    }

    public GlideImageView getImageView() {
        return viewDataBinding.getRoot().findViewById(R.id.imageView);
    }

    /** The premium ("plus") mark; null in a layout without one. */
    public View getPremiumView() {
        return viewDataBinding.getRoot().findViewById(R.id.ivPlus);
    }

    /**
     * Both public overloads pass false, so whether the image is fetched now depends only on
     * isViewOnScreen.
     */
    private void setData(Product data, boolean loadingImage) {
        TextView textView = viewDataBinding.getRoot().findViewById(R.id.tvSellerPrice);
        // The seller price view is optional in the layout; when present it is drawn struck
        // through.
        if (textView != null)
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // binding variable id of the product
        viewDataBinding.setVariable(12, data);
        GlideImageView imageView = viewDataBinding.getRoot().findViewById(R.id.imageView);
        Preload preload = AppData.getInstance(getContext()).getPreload();

        String url = GlideImageView.getImageUrl(getContext(), data.image);

        // An empty imageSource counts as absent and keeps the URL built from data.image.
        if (data.imageSource != null && data.imageSource.length() > 0) {
            url = data.imageSource;
        }

        // The warning image is shown unless the member is logged in with isAuthYn "Y" and
        // isMinorYn "N". Logged-out users keep empty strings and so always see it.
        if ("N".equalsIgnoreCase(data.minor)) {
            String isMinorYN = "";
            String isAuthYN = "";
            MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
            if (memberInfo != null && memberInfo.isLogged()) {
                isAuthYN = ConvertUtil.toString(memberInfo.memberInfo.isAuthYn);
                isMinorYN = ConvertUtil.toString(memberInfo.memberInfo.isMinorYn);
            }
            if (!isAuthYN.equalsIgnoreCase("Y") || !isMinorYN.equalsIgnoreCase("N")) {
                // Falls back to a fixed URL when no Preload is cached.
                imageView.setImageUrl(preload != null ? preload.getImageMinor() : "https://m.shop.example/images/common/17warning_100.png");
            } else if (loadingImage || isViewOnScreen()) {
                downloadImage(imageView, url);
            } else {
                // Stores the URL without fetching it, so a later loadImage or loadImageOnce call
                // can read it back through getData.
                imageView.setData(url);
            }
        } else {
            if (loadingImage || isViewOnScreen()) {
                downloadImage(imageView, url);
            } else {
                imageView.setData(url);
            }
        }
    }

    /**
     * Hook for subclasses; by default it fetches right away with setImageUrl.
     */
    protected void downloadImage(GlideImageView imageView, String url) {
        imageView.setImageUrl(url);
    }

    /**
     * Off screen and not forced: only hides the image. Already loading: only syncs visibility.
     * Otherwise it loads the stored URL once with the given placeholder and error drawables.
     * Visibility always follows isViewOnScreen, so a forced load of an off-screen card stays
     * hidden.
     */
    public void loadImageOnce(boolean forceLoading, int placeholderResId, int errorResId) {
        GlideImageView imageView = viewDataBinding.getRoot().findViewById(R.id.imageView);
        boolean on = isViewOnScreen();
        if (!on && !forceLoading) {
            imageView.setVisible(on);
            return;
        }
        if (imageView.isLoading()) {
            imageView.setVisible(on);
            return;
        }
        imageView.setImageUrlOnce(ConvertUtil.toString(imageView.getData()), placeholderResId, errorResId);
        imageView.setVisible(on);
    }

    public void loadImage(boolean forceLoading) {
        GlideImageView imageView = viewDataBinding.getRoot().findViewById(R.id.imageView);
        // Unlike loadImageOnce, this neither checks for a load in progress nor changes visibility.
        if (!isViewOnScreen() && !forceLoading) return;
        imageView.setImageUrl(ConvertUtil.toString(imageView.getData()));
    }

    /**
     * getHitRect seeds the rect with this view's bounds, and getLocalVisibleRect then overwrites
     * it and returns true if any part of the view is visible.
     */
    public boolean isViewOnScreen() {
        Rect scrollBounds = new Rect();
        getHitRect(scrollBounds);
        return getLocalVisibleRect(scrollBounds);
    }
}
