/*
 * Bottom buy panel of a product page, which slides a ProductOptionView in and out and forwards
 * cart, buy and wishlist actions to a BuyListener. The llIconArrow click handler is the single
 * toggle. Taps on the arrow, on the dim layers, on back and on cart or buy without options all go
 * through it. submit validates the order and may open a wholesale agreement screen first, storing
 * its arguments so the no-argument submit can resume. combineDelivery asks the server for products
 * to ship together and either submits directly or shows a dialog whose choices call submit again.
 */
package id.co.quasalix.pdp.buy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductDetailDeliveryItem;
import id.co.quasalix.pdp.buy.combine.api.ProductList;
import id.co.quasalix.pdp.buy.combine.api.ProductListApi;
import id.co.quasalix.pdp.buy.combine.dialog.CombineDivDialog;
import id.co.quasalix.pdp.buy.grosiraggree.GrosirAgreementActivity;
import id.co.quasalix.pdp.buy.options.ProductOptionListener;
import id.co.quasalix.pdp.buy.options.ProductOptionView;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyView extends FrameLayout {

    private TextView tvTotaltoBuy;
    private ProductOptionView productOptionView;
    private View tvCart, tvBuyNow;
    /**
     * True while the option panel is open. Only the arrow click handler flips it; other code reads
     * it.
     */
    public boolean expanded;
    private BuyListener listener;
    private ProductDetailData productDetailData;
    private View llBuy, llWishlist, llIconArrow;
    /**
     * Null until setOptions runs. While it is null, cart, buy and every submit call only toggle
     * the panel.
     */
    private ProductOption productOption;
    private View viewOpacity, overlayOpacity;

    public BuyView(Context context) {
        super(context);
        init();
    }

    public BuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public BuyView(Context context, AttributeSet attrs, int defStyleAttr,
                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Taps on this external layer act like an arrow tap. Its visibility follows expanded each time
     * an animation ends.
     */
    public void setOverlayOpacity(View overlayOpacity) {
        this.overlayOpacity = overlayOpacity;
        overlayOpacity.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                llIconArrow.performClick();
            }
        });
    }

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }

    /**
     * In layout-editor preview this returns right after inflating, so no views are looked up and
     * no listeners are set.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.view_product_detail_buy, this);
        if (isInEditMode())
            return;

        viewOpacity = v.findViewById(R.id.viewOpacity);
        tvTotaltoBuy = (TextView) v.findViewById(R.id.tvTotaltoBuy);
        tvCart = v.findViewById(R.id.tvCart);
        tvBuyNow = v.findViewById(R.id.tvBuyNow);
        productOptionView = (ProductOptionView) v.findViewById(R.id.productOptionView);
        llIconArrow = v.findViewById(R.id.llIconArrow);

        // A short tap on the dimmed area collapses the panel; all touches are consumed
        viewOpacity.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Event times are in milliseconds, so a release 80 ms after the press
                        // toggles the panel and one at 150 ms does not. The click is posted so it
                        // runs after this touch dispatch has finished.
                        if (event.getEventTime() - event.getDownTime() < 100) {
                            llIconArrow.post(new Runnable() {
                                @Override
                                public void run() {
                                    llIconArrow.performClick();
                                }
                            });
                        }
                        break;
                }
                return true;
            }
        });
        // Starts hidden because expanded starts false.
        viewOpacity.setVisibility(View.INVISIBLE);

        tvTotaltoBuy = (TextView) v.findViewById(R.id.tvTotaltoBuy);
        tvCart = v.findViewById(R.id.tvCart);
        tvCart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no options loaded, a tap only toggles the panel instead of submitting.
                if (productOption == null) {
                    llIconArrow.performClick();
                } else
                    submit(Action.CART, false);
            }
        });
        tvBuyNow = v.findViewById(R.id.tvBuyNow);
        tvBuyNow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (productOption == null) {
                    llIconArrow.performClick();
                } else
                    submit(Action.BUY, false);
            }
        });

        productOptionView = (ProductOptionView) v.findViewById(R.id.productOptionView);
        productOptionView.setListener(new ProductOptionListener() {

            @Override
            public void onChangeTotalPrice() {
                // Refreshes the total whenever the option view reports a price change.
                tvTotaltoBuy.setText(ConvertUtil.doubleToMoney(productOptionView.getTotatPrice()));
            }
        });
        llIconArrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // canOpen is checked on every toggle in both directions, so a false answer also
                // keeps an open panel open.
                if (!listener.canOpen())
                    return;
                expanded = !expanded;
                // Collapsing always restores the buy row and resets action to BUY. Opening shows
                // the wishlist row only when the last submit set action to Wishlist before
                // toggling.
                if (!expanded) {
                    llBuy.setVisibility(View.VISIBLE);
                    llWishlist.setVisibility(View.GONE);
                    action = Action.BUY;
                } else {
                    llBuy.setVisibility(action == Action.Wishlist ? View.GONE : View.VISIBLE);
                    llWishlist.setVisibility(action == Action.Wishlist ? View.VISIBLE : View.GONE);
                }

                // Shown before the slide-in so the animation is visible. On collapse it is hidden
                // only in onAnimationEnd, so the slide-out can play.
                if (expanded)
                    productOptionView.setVisibility(View.VISIBLE);

                Animation anim = AnimationUtils.loadAnimation(getContext(), expanded ? R.anim.slide_in_bottom_pdp : R.anim.slide_out_bottom_pdp);
                anim.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Uses expanded as it stands when the animation ends, which is the value
                        // set by the tap that started it.
                        llIconArrow.setSelected(expanded);
                        viewOpacity.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
                        if (overlayOpacity != null)
                            overlayOpacity.setVisibility(expanded ? View.VISIBLE : View.GONE);
                        if (!expanded)
                            productOptionView.setVisibility(GONE);
                    }
                });
                productOptionView.startAnimation(anim);
            }
        });

        llBuy = v.findViewById(R.id.llBuy);
        llWishlist = v.findViewById(R.id.llWishlist);
        // Hidden at start; only the arrow handler shows it again.
        llWishlist.setVisibility(View.GONE);

        llWishlist.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                submit(Action.Wishlist, false);
            }
        });

    }

    /**
     * These three values are stored for the no-argument submit. action stays null until the first
     * submit or collapse.
     */
    private Action action;
    private boolean force;
    private List<String> bcktNo;

    public void setData(ProductDetailData productDetailData) {
        // The cart button is hidden only when bcktExYn is "Y" in any case. Null or any other value
        // shows it.
        tvCart.setVisibility(!"Y".equalsIgnoreCase(productDetailData.bcktExYn) ? View.VISIBLE : View.GONE);
        this.productDetailData = productDetailData;
        productOptionView.setData(productDetailData);
        // The total stays blank until setOptions supplies options.
        tvTotaltoBuy.setText("");

    }

    public void setOptions(ProductOption o) {
        this.productOption = o;
        productOptionView.setData(productDetailData, o);
        tvTotaltoBuy.setText(ConvertUtil.doubleToMoney(productOptionView.getTotatPrice()));
    }

    public ProductOption getProductOption() {
        return productOption;
    }

    /**
     * Returns true when the back press was used to collapse the panel.
     */
    public boolean back() {
        if (expanded) {
            llIconArrow.performClick();
            return true;
        }
        return false;
    }

    public void hide() {
        if (expanded) {
            llIconArrow.performClick();
        }
    }

    /**
     * Sends no basket numbers and leaves the wholesale-agreement check on.
     */
    public void submit(Action action, boolean force) {
        submit(action, force, null, true);
    }
    
    /**
     * Replays the stored action with checkSNK false, so an accepted agreement does not open the
     * agreement screen again.
     */
    public void submit(){
    	submit(this.action, this.force, this.bcktNo, false);
    }

    public void submit(Action action, boolean force, List<String> bcktNo, boolean checkSNK) {
        this.action = action;

        if (productOption == null) {
            llIconArrow.performClick();
            return;
        }

        // While collapsed, only a cart action on a product with OPTCNT 0, or a wishlist action,
        // goes ahead. For example, BUY while collapsed only opens the panel.
        if (!expanded
                && !((action == Action.CART && productOption.OPTCNT == 0)
                || action == Action.Wishlist)) {
            llIconArrow.performClick();
            return;
        }

        // Buy-now stays disabled and progress stays shown until buyFinished runs.
        productOptionView.showProgress();
        tvBuyNow.setEnabled(false);

        Map<String, String> error = new HashMap<>();
        // Wishlist skips order validation; other actions need isValidOrder to pass.
        if (action == Action.Wishlist || productOptionView.isValidOrder(error)) {
            // The agreement screen opens only for a non-forced BUY with checkSNK on and a product
            // flagged wholeSaleSellerTnc. The cast requires the view's context to be an Activity.
            if (action == Action.BUY && !force && checkSNK && productDetailData.wholeSaleSellerTnc) {
                // remembered so submit() can resume after the wholesale agreement is accepted
                this.action = action;
                this.force = force;
                this.bcktNo = bcktNo;
                
                GrosirAgreementActivity.open((Activity) getContext());
            } else if (listener != null)
                listener.onSubmit(action, force, bcktNo);
        } else {
            // An invalid order ends the attempt at once.
            buyFinished();
        }
    }

    /**
     * Also resets action to BUY, so a later panel opening shows the buy row.
     */
    public void buyFinished() {
        tvBuyNow.setEnabled(true);
        productOptionView.hideProgress();
        action = Action.BUY;
    }

    public void buildOptionsParam(PostData postData) {
        productOptionView.buildOptionsParam(postData);
    }

    /**
     * Needs productOption to be set. Products with OPTCNT above 0 use the selected option stock;
     * others use the plain quantity.
     */
    public int getQtyStock() {
        return productOption.OPTCNT > 0
                ? productOptionView.getOptionStock()
                : productOptionView.getNoOptionStock();
    }

    public double getTotalPrice() {
        return productOptionView.getTotatPrice();
    }

    public void buildNoOptionParam(PostData postData) {
        int qty = productOptionView.getNoOptionStock();

        postData.add("optionStock", qty);

        // The cast drops the fraction, so a weight of 1250.9 is sent as "1250".
        postData.add("totPrdWght", Long.toString((long) getWeight()));

        // Appends the U+220F character after the quantity before encoding; for example, 2 becomes
        // "2∏" encoded.
        String optQtyString = StringUtil.encodeURIComponent(qty + "\u220f");
        postData.add("optQtyString", optQtyString);

        // Price and stock fields come from NOTOPTSTOCK and are added only once options are loaded.
        if (productOption != null) {
            String optPrcString = StringUtil.encodeURIComponent(productOption.NOTOPTSTOCK.addPrc + "\u220f");
            postData.add("optPrcString", optPrcString);
            postData.add("optionStckNo", productOption.NOTOPTSTOCK.prdStckNo);
            postData.add("optionPrc", productOption.NOTOPTSTOCK.addPrc);
            postData.add("optionStockHid", productOption.NOTOPTSTOCK.stckQty);
        }
    }

    public void showProgress() {
        productOptionView.showProgress();
    }

    public void buildAddProductParam(PostData postData) {
        productOptionView.buildAddProductParam(postData);
    }

    public double getWeight() {
        return productOptionView.getWeight();
    }

    /**
     * If the lookup returns no products, this submits BUY as forced straight away. Otherwise it
     * shows CombineDivDialog, whose choices come back through submit with force true.
     */
    public void combineDelivery(ProductDetailDeliveryItem productDetailDeliveryItem) {

        // Taken before the request, so the dialog gets the weight as it was when the lookup began.
        final double weight = getWeight();

        ProductListApi api = new ProductListApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                ProductList productList = (ProductList) response.docs;

                // A null reply, a null list and an empty list are all handled alike.
                if (productList == null || productList.PRODUCT_LIST == null || productList.PRODUCT_LIST.size() == 0) {
                    if (listener != null)
                        listener.onSubmit(Action.BUY, true);
                } else {

                    CombineDivDialog combineDivDialog = new CombineDivDialog(getContext());
                    combineDivDialog.setData(productDetailData,
                                             productDetailDeliveryItem,
                                             productOptionView.getProduct(),
                                             productList,
                                             weight,
                                             productOptionView.getOptString(),
                                             productOptionView.getOptQtyString(),
                                             productOptionView.getOptPrcString());
                    combineDivDialog.setListener(new BuyListener() {

                        @Override
                        public void onSubmit(Action action, boolean force) {
                            // Because force is true, the agreement check is skipped even though
                            // checkSNK is true.
                            BuyView.this.submit(Action.BUY, true);
                        }

                        @Override
                        public void onSubmit(Action action, boolean force, List<String> bcktNo) {
                            // The dialog's basket numbers are passed on, and the agreement check
                            // is turned off.
                            BuyView.this.submit(Action.BUY, true, bcktNo, false);
                        }

                        @Override
                        public boolean canOpen() {
                            return true;
                        }
                    });
                    combineDivDialog.show();
                    // Resets progress once the dialog is showing, since the dialog's choices start
                    // a new submit.
                    buyFinished();
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String msg) {
                // On a failed lookup, shows a disconnection alert and resets the buy state.
                SimpleAlertDialog.show(getContext(), "Beli Sekarang", getResources().getString(R.string.txt_disconnection));
                buyFinished();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });

        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("dlvetprsCd", productDetailDeliveryItem.dlvEtprsCd);
        api.addParam("warehouseAddrInOut", productDetailDeliveryItem.warehouseAddrInOut);
        api.addParam("prdWght", ConvertUtil.toString(ConvertUtil.toLong(weight)));
        api.execute();
    }
}
