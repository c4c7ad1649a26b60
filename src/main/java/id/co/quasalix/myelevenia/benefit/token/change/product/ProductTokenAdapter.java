/*
 * Shows token rewards as rows with an image, a label and a redeem button, and turns a tap on that
 * button into a confirmed redeem request. processHolder binds each TokenReward and wires the
 * click. A tap on a reward that isn't ready to redeem only shows a notice, while a ready one asks
 * for confirmation and then calls redeem. redeem posts the reward's voucher number through
 * TokenRedeemApi and shows the optional progress bar from setProgressBar while the call runs. On
 * success, if the context is an Activity, that Activity gets result code 3520 and finishes.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.ViewHeaderRecyclerViewAdapter;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.myelevenia.benefit.token.change.product.api.TokenRedeem;
import id.co.quasalix.myelevenia.benefit.token.change.product.api.TokenRedeemApi;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class ProductTokenAdapter extends ViewHeaderRecyclerViewAdapter<TokenReward> {
    /**
     * Optional; it is set through setProgressBar, and every use checks for null, so redeem still
     * works when it was never set.
     */
    private HCustomProgressbar hCustomProgressbar;

    public ProductTokenAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        // view_adapter_product_token is the built reward row (TokenRewardView), without this row's
        // views.
        return R.layout.view_adapter_product_token_old;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        // Footer rows use ChangeTokenFooterHolder, while item rows use ProductTokenHolder, which
        // processHolder casts to.
        return new ChangeTokenFooterHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v) {
        return new ProductTokenHolder(v);
    }

    public void setProgressBar(HCustomProgressbar hCustomProgressbar) {
        this.hCustomProgressbar = hCustomProgressbar;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, final TokenReward tokenProductItem, int i) {
        // The cast assumes the holder was built by createHolder.
        final ProductTokenHolder holder = (ProductTokenHolder) viewHolder;
        String url = GlideImageView.getImageUrl(context, tokenProductItem.image, 2.0f);
        holder.imageView.setImageUrl(url);
        // The button stays clickable when the reward isn't ready; the listener below branches on
        // readyRedeem instead.
        holder.tvRedeem.setSelected(tokenProductItem.readyRedeem);
        // The listener captures this row's item, so a reused holder gets a new listener on each
        // bind.
        holder.tvRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tokenProductItem.readyRedeem) {
                    SimpleAlertDialog.show(context, "", "Maaf voucher habis, silahkan tukar token Anda dengan hadiah lainnya");
                } else {
                    SimpleAlertDialog.show(context, R.string.change_token, "Konfirmasi penukaran token?", R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the OK button redeems; cancel just dismisses the dialog.
                            redeem(tokenProductItem);
                        }
                    },R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        holder.tvLabel.setText(tokenProductItem.label);
        // Both visibilities are set on every bind because holders are reused. For example, label
        // "Voucher" with discAmount "50.000" gives "Voucher\nRp 50.000" on the voucher card.
        if (tokenProductItem.isDiscount) {
            holder.llNoVoucher.setVisibility(View.GONE);
            holder.cvVoucher.setVisibility(View.VISIBLE);
            holder.tvVoucher.setText(tokenProductItem.label + "\n" + "Rp " + tokenProductItem.discAmount);
        } else {
            holder.llNoVoucher.setVisibility(View.VISIBLE);
            holder.cvVoucher.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the exchange request for one reward. The progress bar is hidden in both the error and
     * the response callbacks, and the cached callback is left empty.
     */
    private void redeem(TokenReward tokenProductItem) {
        if (hCustomProgressbar != null) {
            hCustomProgressbar.showAnimation();
        }
        TokenRedeemApi api = new TokenRedeemApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMsg) {
                if (hCustomProgressbar != null) {
                    hCustomProgressbar.hideAnimation();
                }
                SimpleAlertDialog.show(context, "Redeem Token", errorMsg);
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                if (hCustomProgressbar != null) {
                    hCustomProgressbar.hideAnimation();
                }
                // TokenRedeemApi's Gson type is TokenRedeem itself, so json is cast straight to
                // it. An errCd of "00" counts as success, and any other code shows the server's
                // errMsg.
                TokenRedeem tokenRedeem = (TokenRedeem) apiResponse.json;
                if (!"00".equalsIgnoreCase(tokenRedeem.errCd)) {
                    SimpleAlertDialog.show(context, "Redeem Token", tokenRedeem.errMsg);
                } else {
                    SimpleAlertDialog.show(context, "Redeem Token", "Selamat, Anda telah berhasil menukar token Anda", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Finishing happens only when the adapter was built with an Activity
                            // context; otherwise nothing further happens after the dialog.
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                activity.setResult(3520);
                                activity.finish();
                            }
                        }
                    });
                }
            }
        });
        // The request identifies the reward only by its voucherNo, sent as dispNo alongside m set
        // to "exch".
        api.addParam("m","exch",false);
        api.addParam("dispNo",tokenProductItem.voucherNo,false);
        api.execute();
    }

    /**
     * Looks up every row view once, so processHolder doesn't repeat findViewById on each bind.
     */
    public class ProductTokenHolder extends RecyclerView.ViewHolder {
        public GlideImageView imageView;
        public TextView tvRedeem;
        public TextView tvLabel;
        public View llNoVoucher;
        public View cvVoucher;
        public TextView tvVoucher;

        public ProductTokenHolder(View view) {
            super(view);
            imageView = (GlideImageView) view.findViewById(R.id.imageView);
            tvRedeem = (TextView) view.findViewById(R.id.tvRedeem);
            tvLabel = (TextView) view.findViewById(R.id.tvLabel);
            llNoVoucher = view.findViewById(R.id.llNoVoucher);
            cvVoucher = view.findViewById(R.id.cvVoucher);
            tvVoucher = (TextView) view.findViewById(R.id.tvVoucher);
        }
    }
}
