/*
 * Shows the details of one token reward, lets the member confirm exchanging tokens for it, and
 * reports the outcome to the launching activity through result codes. open passes the reward as a
 * JSON extra and starts this screen for a result with a shared-element image. onCreate parses the
 * reward, picks its image, and compares the member's token balance with the price to decide
 * whether redeeming is offered. Confirming calls the presenter, which answers through
 * onRedeemLoading, onRedeemFailed or onRedeemSuccess. The success dialog sets a result code and
 * finishes.
 */
package id.co.quasalix.myelevenia.token.reward.redeem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.glide.GlideProductImageView;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.baseview.dialog.AlertConfirmDialogListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.myelevenia.token.reward.EVoucherType;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.DialogUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class TokenRedeemActivity extends PopupActivity implements ITokenRedeemContract.ITokenRedeemView {
    /**
     * Result codes passed to setResult; CHANGE_TOKEN_GOTO_VOUCHER_RESULT is also used as the
     * request code in open.
     */
    public final static int CHANGE_TOKEN_GOTO_VOUCHER_RESULT = 3520;
    public final static int CHANGE_TOKEN_RELOAD_RESULT = 3521;
    public final static int CHANGE_TOKEN_GOTO_VOUCHER_RESULT_MOKADO = 3522;
    public final static int CHANGE_TOKEN_GOTO_VOUCHER_PRODUCT = 3523;

    private HCustomProgressbar hcpView;
    /**
     * Parsed from the intent extra in onCreate and read again when a redeem succeeds, to choose
     * the result code.
     */
    TokenReward tokenProduct;

    /**
     * The reward goes across as JSON under the key "tokenProduct", which onCreate reads back. The
     * transition name "redeemToken"+voucherNo replaces any name the view already had, and it
     * matches the name given to ivLogo in onCreate, so the image animates between the two screens.
     */
    public static void open(Activity activity, TokenReward tokenProduct, View ivProduct) {
        Intent intent = new Intent(activity, TokenRedeemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("tokenProduct", new Gson().toJson(tokenProduct));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String uuid = "redeemToken" + tokenProduct.voucherNo;
            ivProduct.setTransitionName(uuid);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ivProduct, uuid);
            activity.startActivityForResult(intent, CHANGE_TOKEN_GOTO_VOUCHER_RESULT, options.toBundle());
        } else {
            activity.startActivityForResult(intent, CHANGE_TOKEN_GOTO_VOUCHER_RESULT);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new TokenReedemPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the shared-element animation until ivLogo is ready to draw; the pre-draw
            // listener below releases it, and without that listener the enter transition would
            // stay postponed.
            postponeEnterTransition();
            getWindow().setTransitionBackgroundFadeDuration(500);

            // Clearing the reenter transitions means no animation plays when a later activity
            // returns to this one; overlap is disabled so the return transition waits for the exit
            // to finish.
            getWindow().setReenterTransition(null);
            getWindow().setSharedElementReenterTransition(null);
            getWindow().setAllowReturnTransitionOverlap(false);
        }
        addContentView(R.layout.activity_token_redeem);

        setTitle("");
        hcpView = findViewById(R.id.hcpView);
        // The progress overlay stays hidden until the presenter reports loading.
        hcpView.hideAnimation();

        String json = getIntent().getStringExtra("tokenProduct");
        // With no reward data the screen closes at once; the return keeps the code below from
        // running with a null tokenProduct.
        if (json == null || json.length() == 0) {
            finish();
            return;
        }

        this.tokenProduct = new Gson().fromJson(json, new TypeToken<TokenReward>() {
        }.getType());
        GlideProductImageView ivLogo = findViewById(R.id.ivLogo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivLogo.setTransitionName("redeemToken" + tokenProduct.voucherNo);
        }
        EVoucherType voucherType;
        // Same fallback as the list row: for example a voucherType of 99 is displayed as PRODUCT.
        if (tokenProduct.voucherType < 0 || tokenProduct.voucherType >= EVoucherType.values().length) {
            voucherType = EVoucherType.PRODUCT;
        } else {
            voucherType = EVoucherType.values()[tokenProduct.voucherType];
        }

        switch (voucherType) {
            case CART:
                ivLogo.setImageResource(R.drawable.token_reedem_image);
                break;
            case DELIVERY:
                ivLogo.setImageResource(R.drawable.vou_img_delv);
                break;
            case VOUCHER_PRODUCT:
                ivLogo.setImageResource(R.drawable.vou_prd);
                break;
            case THIRD_PARTY:
            case VOUCHER_MOKADO:
            case PRODUCT: {
                Glide.with(TokenRedeemActivity.this).load(GlideImageView.getImageUrl(TokenRedeemActivity.this, tokenProduct.image, 4)).apply(RequestOptions.placeholderOf(R.drawable.glide_product_place_holder)).apply(RequestOptions.centerCropTransform()).into(ivLogo);
                break;
            }
        }

        // Runs each time before ivLogo draws; it releases the postponed enter transition, and
        // returning true lets that frame draw.
        ivLogo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startPostponedEnterTransition();
                }
                return true;
            }
        });

        ((TextView) findViewById(R.id.tvVoucherTitle)).setText(tokenProduct.label);

        // A missing or logged-out member counts as a balance of 0, so any positive price is
        // treated as not affordable.
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        double memberToken = 0;
        if (memberInfo != null && memberInfo.isLogged())
            memberToken = ConvertUtil.moneytoDouble(memberInfo.memberInfo.token);

        double tokenAmount = ConvertUtil.toDouble(tokenProduct.amount);
        // Example: a balance of 150 against an amount of 200 gives false. The insufficient-token
        // bar is then shown, the scroll view gets a bottom margin the height of that bar so
        // content is not hidden behind it, and the button is left unselected.
        boolean enough = memberToken >= tokenAmount;

        findViewById(R.id.llInsufficientToken).setVisibility(enough ? View.GONE : View.VISIBLE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.scrollView).getLayoutParams();
        if (!enough)
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.tokenInsufficientHeight);

        TextView tvRedeem = findViewById(R.id.tvRedeem);
        tvRedeem.setSelected(enough);
        // The click listener is attached only when the balance covers the price, so an
        // unaffordable reward's button does nothing on click.
        if (memberToken >= tokenAmount) {
            tvRedeem.setOnClickListener(v -> DialogUtil.showConfirmDialog(TokenRedeemActivity.this, "Tukar Token", String.format("Kamu yakin mau menukar %s Token dengan %s?", tokenProduct.amount, tokenProduct.label), "Ya", "Batal", new AlertConfirmDialogListener() {
                @Override
                public void onDialogConfirm(Dialog dlg) {
                    // The dialog is closed before the request starts, and the presenter then shows
                    // progress through onRedeemLoading.
                    dlg.dismiss();

                    ((TokenReedemPresenter) presenter).redeem(tokenProduct);
                }

                @Override
                public void onDialogCancel(Dialog dlg) {
                    dlg.dismiss();
                }
            }));
        }

        ((TextView) findViewById(R.id.tvToken)).setText(String.format("%s Token", tokenProduct.amount));
        // The tab view needs the reward set before reload so it has detail and terms text to
        // render.
        TokenRedeemTabView tokenRedeemTabView = findViewById(R.id.tokenRedeemTabView);
        tokenRedeemTabView.setTokenProduct(tokenProduct);
        tokenRedeemTabView.reload();
    }

    @Override
    protected void setNavigationBack() {
        onBackPressed();
    }

    @Override
    public void onRedeemLoading() {
        hcpView.showAnimation();
    }

    @Override
    public void onRedeemFailed(String error, String errorDesc) {
        // The progress overlay is hidden first, so it never stays up behind the error alert.
        hcpView.hideAnimation();

        DialogUtil.showAlertDialog(this, error, errorDesc);
    }

    @Override
    public void onRedeemSuccess(final TokenRedeem tokenRedeem) {
        hcpView.hideAnimation();

        // Compares the raw stored number with the enum ordinal. A THIRD_PARTY success gets a
        // single-button alert: confirming returns CHANGE_TOKEN_RELOAD_RESULT, and cancelling
        // leaves the screen open.
        if (tokenProduct.voucherType == EVoucherType.THIRD_PARTY.ordinal()) {
            DialogUtil.showAlertWithListenerDialog(this, tokenRedeem.errMsg, tokenRedeem.errDesc, new AlertConfirmDialogListener() {
                @Override
                public void onDialogConfirm(Dialog dlg) {
                    setResult(CHANGE_TOKEN_RELOAD_RESULT);
                    finish();
                }

                @Override
                public void onDialogCancel(Dialog dlg) {

                }
            });
        } else {
            // A non-empty prdNo in the response means the reward produced a product, so the dialog
            // offers to check that product instead of the voucher list.
            boolean isProduct = (tokenRedeem.prdNo != null && tokenRedeem.prdNo.length() > 0);

            DialogUtil.showConfirmDialog(this, tokenRedeem.errMsg, tokenRedeem.errDesc, isProduct ? "Cek Produk" : "Cek Voucher", "Nanti Saja", new AlertConfirmDialogListener() {
                @Override
                public void onDialogConfirm(Dialog dlg) {
                    // Priority on confirm: a product number wins and is returned as the "prdNo"
                    // extra, then a Mokado voucher, then any other type. Raw voucherType values
                    // outside the enum, shown as PRODUCT, also reach the last branch.
                    if (isProduct) {
                        Intent intent = new Intent();
                        intent.putExtra("prdNo", tokenRedeem.prdNo);
                        setResult(CHANGE_TOKEN_GOTO_VOUCHER_PRODUCT, intent);
                    } else if (tokenProduct.voucherType == EVoucherType.VOUCHER_MOKADO.ordinal()) {
                        setResult(CHANGE_TOKEN_GOTO_VOUCHER_RESULT_MOKADO);
                    } else {
                        setResult(CHANGE_TOKEN_GOTO_VOUCHER_RESULT);
                    }
                    finish();
                }

                @Override
                public void onDialogCancel(Dialog dlg) {
                    // Declining still closes the screen, with the reload code, so the caller can
                    // refresh after the successful exchange.
                    setResult(CHANGE_TOKEN_RELOAD_RESULT);
                    finish();
                }
            });
        }
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_token_redeem_collapsing;
    }

    @Override
    protected int getDrawerLayout() {
        return R.layout.activity_base_collapsing_transparent;
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_title_transparent;
    }

    @Override
    protected String getActionBarColor() {
        // ARGB with zero alpha, so the action bar is fully transparent over the collapsing header.
        return "#00000000";
    }

    @Override
    protected String getName() {
        return "Token Redeem";
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }
}
