/*
 * Shows one token reward as a list row: a picture, its label and its token price. setData turns
 * the reward's numeric voucher type into an EVoucherType, with any out-of-range value treated as
 * PRODUCT. Cart, delivery and voucher-product rewards show a bundled drawable in ivVoucherCart,
 * while the other types load the reward's remote image into ivProduct. Whichever image view ends
 * up visible is remembered, so getImageView can hand it out as a shared-element view for an
 * activity transition.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.util.ConvertUtil;

public class TokenRewardView extends FrameLayout {
    /**
     * Loaded from the reward's remote image URL; shown only for THIRD_PARTY, VOUCHER_MOKADO and
     * PRODUCT rewards.
     */
    private GlideImageView ivProduct;
    /**
     * Shows a bundled drawable instead of a downloaded image; used for CART, DELIVERY and
     * VOUCHER_PRODUCT rewards.
     */
    private GlideImageView ivVoucherCart;
    private TextView tvLabel;
    private TextView tvToken;
    /**
     * Points at whichever of the two image views setData made visible; stays null until setData
     * has run.
     */
    private View viewTransition;

    public TokenRewardView(Context context) {
        super(context);
        init();
    }


    public TokenRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so getLayout is called during construction, and an override
     * must not rely on subclass fields being set yet.
     */
    private void init() {
        final View view = inflate(getContext(), getLayout(), this);
        // In the layout editor preview the view lookups are skipped, so all the child fields stay
        // null there.
        if (isInEditMode()) return;

        ivProduct = view.findViewById(R.id.ivProduct);
        ivVoucherCart = view.findViewById(R.id.ivVoucherCart);
        tvLabel = view.findViewById(R.id.tvLabel);
        tvToken = view.findViewById(R.id.tvToken);
    }

    public void setData(TokenReward tokenProduct) {
        EVoucherType voucherType;
        // Guards the array index: a voucherType of -1, or one equal to or past the enum size,
        // becomes PRODUCT instead of throwing.
        if (tokenProduct.voucherType < 0 || tokenProduct.voucherType >= EVoucherType.values().length) {
            voucherType = EVoucherType.PRODUCT;
        } else {
            voucherType = EVoucherType.values()[tokenProduct.voucherType];
        }
        switch (voucherType) {
            case CART:
            case DELIVERY:
            case VOUCHER_PRODUCT:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Shared-element transitions exist only from Lollipop on, so the name is set
                    // only there; it is keyed by voucherNo so each row's name is distinct.
                    ivVoucherCart.setTransitionName("tokenReedem" + tokenProduct.voucherNo);
                }
                // Exactly one image view is visible at a time, and viewTransition is updated to
                // match, so getImageView returns the view the user sees.
                ivProduct.setVisibility(GONE);
                ivVoucherCart.setVisibility(VISIBLE);
                viewTransition = ivVoucherCart;

                if (voucherType == EVoucherType.CART) {
                    ivVoucherCart.setImageUrlWithCorner(R.drawable.token_reedem_image, getContext().getResources().getDimensionPixelSize(R.dimen.tokenImageRoundRadius));
                } else if (voucherType == EVoucherType.DELIVERY) {
                    ivVoucherCart.setImageUrlWithCorner(R.drawable.vou_img_delv, getContext().getResources().getDimensionPixelSize(R.dimen.tokenImageRoundRadius));
                } else {
                    ivVoucherCart.setImageUrlWithCorner(R.drawable.vou_prd, getContext().getResources().getDimensionPixelSize(R.dimen.tokenImageRoundRadius));
                }
                break;
            case THIRD_PARTY:
            case VOUCHER_MOKADO:
            case PRODUCT:
                // Builds the sized remote URL with a factor of 2f; the detail screen asks for 4
                // for its larger image.
                final String img = GlideImageView.getImageUrl(getContext(), tokenProduct.image, 2f);
                ivProduct.setImageUrlWithCorner(img, getContext().getResources().getDimensionPixelSize(R.dimen.tokenImageRoundRadius));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ivProduct.setTransitionName("tokenReedem" + tokenProduct.voucherNo);
                }
                ivVoucherCart.setVisibility(GONE);
                ivProduct.setVisibility(VISIBLE);
                viewTransition = ivProduct;

                break;

        }


        tvLabel.setText(tokenProduct.label);
        // The amount is inserted as given, for example "50" becomes "50 Token".
        tvToken.setText(String.format("%s Token", tokenProduct.amount));

        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        double memberToken = 0;
        if(memberInfo != null && memberInfo.isLogged()) memberToken = ConvertUtil.moneytoDouble(memberInfo.memberInfo.token);

        double tokenAmount = ConvertUtil.toDouble(tokenProduct.amount);
    }

    /**
     * Returns null before setData, because no image view has been chosen yet.
     */
    public View getImageView() {
        return viewTransition;
    }

    /**
     * Subclasses may return another layout, but it must contain the same view ids, because init
     * looks them up.
     */
    protected int getLayout() {
        return R.layout.view_adapter_product_token;
    }

}
