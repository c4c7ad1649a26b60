/*
 * Shows one banner as an image with its display name and loads the image lazily. setData only
 * records the image URL on GlideImageView. loadImageOnce later decides from screen visibility and
 * the onScroll flag whether to start the load, and each call updates the image view's visible
 * flag.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.util.ConvertUtil;

public class SpecialCornerItemView extends FrameLayout {

    private GlideImageView imageView;
    private TextView textView;
    private BannerItem item;

    public SpecialCornerItemView(Context context) {
        super(context);
        init();
    }

    public SpecialCornerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecialCornerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpecialCornerItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), getLayout(), this);

        if (isInEditMode()) {
            return;
        }

        imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.textView);
    }

    public BannerItem getItem() {
        return item;
    }

    /**
     * The item's fields are read directly, so a null item throws here; the stored item is what
     * getItem returns.
     */
    public void setData(BannerItem item) {
        this.item = item;
        imageView.setData(item.imageLarge);
        textView.setText(item.displayName);
    }

    public void loadImageOnce(boolean onScroll, int placeHolderId, int errorId) {

        // -- jika view tidak ada di screen dan bukan karena scroll, jangan load image, cukup update status visible
        boolean isViewOnScreen = isViewOnScreen();

        // With onScroll true, an off-screen item still loads and is then marked not visible.
        if (!isViewOnScreen && !onScroll) {

            imageView.setVisible(isViewOnScreen);

            return;
        }

        // -- jika imageView nya sedang loading, jangan loading image nya lagi
        if (imageView.isLoading()) {

            imageView.setVisible(isViewOnScreen);

            return;
        }

        // -- load image
        imageView.setImageUrlOnce(ConvertUtil.toString(imageView.getData()), placeHolderId, errorId);

        // -- track visible
        imageView.setVisible(isViewOnScreen);
    }

    /**
     * getLocalVisibleRect overwrites the hit rect with the visible part, so only its result
     * counts: true when any part of the view is visible.
     */
    public boolean isViewOnScreen() {
        Rect rect = new Rect();
        this.getHitRect(rect);

        return getLocalVisibleRect(rect);
    }

    /**
     * Can be overridden to swap the layout, which must still hold imageView and textView.
     */
    protected int getLayout() {
        return R.layout.view_special_corner_item;
    }
}
