/*
 * Lets a user order water gallons: choose refill or a new gallon, pick a quantity, see the price,
 * optionally pay with member points, then finish the order in a web page. init binds every view
 * and wires the listeners, so it must run before start, setIntent or send, which all use those
 * fields. The buy button's selected state is the shared gate for buying; calc, the point check,
 * setIntent and getOperator each set it. Tapping buy opens login or the map screen, the chosen
 * store returns through setIntent, and send checks the server hour, refetches the product detail,
 * and posts an order form into a WebViewActivity.
 */
package id.co.quasalix.isipulsa.aqua;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.baseview.incrementview.IncrementListener;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.isipulsa.PulseBaseFragment;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.PulsaBannerApi;
import id.co.quasalix.isipulsa.aqua.api.CheckCurrentDateApi;
import id.co.quasalix.isipulsa.aqua.api.CurrentDateTime;
import id.co.quasalix.isipulsa.aqua.api.ProductAquaDetail;
import id.co.quasalix.isipulsa.aqua.api.ProductAquaDetailApi;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmBanner;
import id.co.quasalix.maps.aqua.AquaLocation;
import id.co.quasalix.maps.aqua.AquaMapsActivity;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Prices and product ids depend on aquaType, which is NONE until one of the two option views is
 * tapped.
 */
public class AquaFragment extends PulseBaseFragment {


    /**
     * NONE is the state before any option is tapped; getAquaId treats it like NEW_GALLON, so
     * prices shown before a choice use the new-gallon product.
     */
    enum AquaType {
        NONE, REFILL, NEW_GALLON;
    }

    private AquaType aquaType;
    private String predictionText;
    private double latitude;
    private double longitude;
    /**
     * Filled only by setIntent from the JSON in the "aquaLocation" extra; checkout reads its store
     * fields without a null check.
     */
    private AquaLocation aquaLocation;
    private TextView tvInfoUsingPoint;
    private CheckBox cbCheck;
    /**
     * Set by getOperator to the four-digit (or "999") prefix that the operator lookup accepted;
     * the point check gives up while it is null.
     */
    private String currentPrefix;
    private boolean isPhoneNo;
    private String address;
    private TextView tvTotalAqua;
    private TextView tvPrice;
    private TextView tvBuyNow;
    private TransparentIncrementView viewIncrement;
    private ImageView ivHelp;
    protected PromoPagerView bannerPagerView;


    /**
     * Subclasses may return true; the fragment then hides the price-info row, removes the buy
     * button's vertical margins, writes totals into tvTotalAqua and hides the banner pager.
     */
    protected boolean isWidget() {
        return false;
    }

    private HCustomProgressbar hcpView;
    /**
     * Set to true when send starts its request chain, and set back to false when the chain ends in
     * an error dialog or opens the order page.
     */
    private boolean checkout;
    protected View llInstantPayAndPriceInfo;
    private View llInstantPay;
    private View llPriceInfo;

@Override
    protected int getFragmentLayout() {
        return R.layout.fragment_aqua;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    private MyScrollView myScrollView;

    private AquaProductOptionView aquaOptionRefillView;
    private AquaProductOptionView aquaBuyNewView;
    private View flBuyNow;

    /**
     * Product ids passed as prdId to ProductAquaDetailApi and as the cache key in AppData;
     * AQUA_PRICE is the unit price used whenever no usable cached price exists.
     */
    private final String RefillId = "10";
    private final String NewGalloId = "23";
    private final int AQUA_PRICE = 17000;

    /**
     * Only REFILL maps to RefillId; both NONE and NEW_GALLON map to NewGalloId.
     */
    private String getAquaId() {
        if (aquaType == AquaType.REFILL) {
            return RefillId;
        } else {
            return NewGalloId;
        }
    }

    /**
     * Reads the cached detail for the current type, so it reflects whatever the last
     * ProductAquaDetailApi call stored. A missing detail, or a selPrc that converts to zero or
     * below, falls back to AQUA_PRICE. Example: selPrc "0" gives 17000, and three gallons then
     * cost 51000.
     */
    private int getSellPrice() {
        ProductAquaDetail productAquaDetail = AppData.getInstance(getContext()).getProductAquaDetail(getAquaId());
        if (productAquaDetail == null) {
            return AQUA_PRICE;
        }
        int sellPrice = ConvertUtil.toInt(productAquaDetail.selPrc);
        if (sellPrice <= 0) {
            return AQUA_PRICE;
        }
        return sellPrice;
    }

    /**
     * With no type chosen the total is forced to "Rp 0", whatever string the caller built.
     */
    private void setTotalAqua(String s) {
        if (tvTotalAqua == null) {
            return;
        }
        tvTotalAqua.setText(aquaType == AquaType.NONE ? "Rp 0" : s);
    }


    /**
     * Binds views by id from the container and attaches every listener. The type starts at NONE,
     * so quantity is disabled and buying is off until an option is tapped.
     */
    @Override
    protected void init(LayoutInflater inflater, final ViewGroup container) {
        // A progress view bound earlier is kept; it is hidden so no spinner shows until send
        // starts one.
        if (hcpView == null) {
            hcpView = (HCustomProgressbar) container.findViewById(R.id.hcpView);
        }
        if (hcpView != null) {
            hcpView.hideAnimation();
        }

        View view = container.findViewById(R.id.tvTermCondition);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AquaConditionDialog(getContext()).show();
                }
            });
        }

        llInstantPayAndPriceInfo = container.findViewById(R.id.llInstantPayAndPriceInfo);
        llInstantPay = container.findViewById(R.id.llInstantPay);
        llPriceInfo = container.findViewById(R.id.llPriceInfo);
        // llPriceInfo is dereferenced without a null check, so the layout must contain it.
        llPriceInfo.setVisibility(isWidget() ? View.GONE : View.VISIBLE);

        aquaType = AquaType.NONE;

        aquaOptionRefillView = (AquaProductOptionView) container.findViewById(R.id.aquaOptionRefillView);
        aquaOptionRefillView.setIcon(R.drawable.aqua_refill);
        aquaOptionRefillView.setTitle("Isi Ulang");
        aquaOptionRefillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price fetch runs before the early return, so tapping the already-selected
                // option still refreshes the price from the server.
                getAquaInfo(RefillId);
                if (aquaType == AquaType.REFILL) {
                    return;
                }
                // Switching type selects this view, clears the other one, enables the quantity
                // control and reprices; calc also enables the buy button.
                aquaType = AquaType.REFILL;
                aquaOptionRefillView.setSelected(true);
                aquaBuyNewView.setSelected(false);
                viewIncrement.setEnabled(true);
                calc();
            }
        });

        aquaBuyNewView = (AquaProductOptionView) container.findViewById(R.id.aquaBuyNewView);
        aquaBuyNewView.setTitle("Beli Baru");
        aquaBuyNewView.setIcon(R.drawable.aqua_isi_baru);
        aquaBuyNewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the refill listener for the new-gallon product.
                getAquaInfo(NewGalloId);
                if (aquaType == AquaType.NEW_GALLON) {
                    return;
                }
                aquaType = AquaType.NEW_GALLON;
                aquaBuyNewView.setSelected(true);
                aquaOptionRefillView.setSelected(false);
                viewIncrement.setEnabled(true);
                calc();
            }
        });

        flBuyNow = container.findViewById(R.id.flBuyNow);
        if (isWidget()) {
            // The cast needs flBuyNow's parent to be a LinearLayout, or a ClassCastException is
            // thrown; only the widget variant touches the margins.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flBuyNow.getLayoutParams();
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = 0;
        }
        flBuyNow.setSelected(isWidget());

        tvBuyNow = (TextView) container.findViewById(R.id.tvBuyNow);
        tvBuyNow.setSelected(false);
        tvTotalAqua = (TextView) container.findViewById(R.id.tvTotalAqua);
        tvPrice = (TextView) container.findViewById(R.id.tvPrice);
        tvInfoUsingPoint = (TextView) container.findViewById(R.id.tvInfoUsingPoint);


        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag acts as the enabled flag; taps while it is clear are ignored.
                if (!tvBuyNow.isSelected()) {
                    return;
                }
                // Guests are sent to login; logged-in members open the map screen with the current
                // quantity and product id, and the chosen store comes back through setIntent.
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (memberInfo == null || !memberInfo.isLogged()) {
                    LoginActivity.open(getContext(), LoginReferrer.AQUA);
                } else {
                    AquaMapsActivity.open(getActivity(), viewIncrement.getValue(), getAquaId());
                }
            }
        });

        ivHelp = (ImageView) container.findViewById(R.id.ivHelp);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        viewIncrement = (TransparentIncrementView) container.findViewById(R.id.viewIncrement);
        // The quantity is capped at 20, and the text field is disabled, so it can only change
        // through the control's own buttons.
        viewIncrement.setMax(20);
        viewIncrement.getEditText().setEnabled(false);

        viewIncrement.setListener(new IncrementListener() {
            @Override
            public void onChangeValue(int value) {
                // A zero quantity is pushed back to 1, so the price is never computed for zero
                // gallons.
                if (value == 0) {
                    viewIncrement.setValue(1);
                }
                calc();
            }
        });

        viewIncrement.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(viewIncrement.getWindowToken(), 0);
                }
            }
        });


        // Always disabled here, because aquaType was just set to NONE; the option listeners enable
        // it.
        viewIncrement.setEnabled(aquaType != AquaType.NONE);
        // The initial price uses the new-gallon cache entry, because getAquaId maps NONE to
        // NewGalloId.
        tvPrice.setText(ConvertUtil.doubleToMoney((double) viewIncrement.getValue() * getSellPrice()));
        if (isWidget()) {
            setTotalAqua(" " + ConvertUtil.doubleToMoney((double) viewIncrement.getValue() * getSellPrice()));
        }

        bannerPagerView = (PromoPagerView) container.findViewById(R.id.bannerPagerView);
        if (bannerPagerView != null) {
            // A single placeholder banner with an empty image lets the pager size itself before
            // getBanner delivers real banners to drawData.
            BannerItem i = new BannerItem();
            i.imageLarge = "";
            List<BannerItem> item = new LinkedList<>();
            item.add(i);
            bannerPagerView.resize(item);
        }


        cbCheck = (CheckBox) container.findViewById(R.id.cbCheck);
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can fire after the fragment is detached, when there is no context
                // for AppData or dialogs.
                if (getContext() == null) {
                    return;
                }
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                // Guests get a login prompt, and the tick is undone at once so point payment is
                // never left selected.
                if (memberInfo == null || !memberInfo.isLogged()) {
                    SimpleAlertDialog.show(getContext(), "", "Silahkan login terlebih dahulu", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.open(getContext(), LoginReferrer.PULSE);
                        }
                    });
                    cbCheck.setChecked(false);
                    return;

                }
                // The info line shows only while the box is ticked; the API result below fills in
                // its text.
                tvInfoUsingPoint.setVisibility(cbCheck.isChecked() ? View.VISIBLE : View.GONE);
                // Unticking restores the plain buy label and leaves buying enabled only once a
                // type has been chosen.
                if (!cbCheck.isChecked()) {
                    tvBuyNow.setText(R.string.buy_now);
                    tvBuyNow.setSelected(aquaType != AquaType.NONE);
                    return;
                }
                // Refreshes member data first; the response and cached paths both end in
                // apiListenerOnCached, which reads the points from AppData.
                new MyQuasalixApi(getContext(), new ApiListener() {
                    @Override
                    public void apiListenerOnError(BaseApi api, String json) {

                        // On failure the server text is shown, the box is unticked and the plain
                        // buy label comes back; the selected state is left as it was.
                        SimpleAlertDialog.show(getContext(), "", json);
                        cbCheck.setChecked(false);
                        tvBuyNow.setText(R.string.buy_now);
                    }

                    @Override
                    public void apiListenerOnCached(BaseApi api) {

                        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                        // A null currentPrefix also aborts, so point payment can only be confirmed
                        // after getOperator has accepted a prefix.
                        if (memberInfo == null || !memberInfo.isLogged() || memberInfo.memberInfo == null || currentPrefix == null) {
                            cbCheck.setChecked(false);
                            tvBuyNow.setText(R.string.buy_now);
                            return;
                        }
                        // Both values are truncated to whole points. Example: with 40000 points, 3
                        // gallons at 17000 need 51000, so buying is disabled; with 2 gallons,
                        // 34000 fits, the label becomes "Bayar" and buying is enabled.
                        long balance = (long) ConvertUtil.moneytoDouble(memberInfo.memberInfo.point);
                        long neededBalance = (long) ConvertUtil.toDouble(Double.valueOf((double) viewIncrement.getValue() * getSellPrice()));

                        if (balance < neededBalance) {
                            tvInfoUsingPoint.setText(R.string.not_enough_balance_for_pulse_payment);
                            tvBuyNow.setText(R.string.buy_now);
                            tvBuyNow.setSelected(false);
                        } else {
                            tvInfoUsingPoint.setText("Anda akan menggunakan poin quasalix sejumlah " + neededBalance + " P");
                            tvBuyNow.setText("Bayar");
                            tvBuyNow.setSelected(true);
                        }
                    }

                    @Override
                    public void apiListenerOnResponse(BaseApi api, ApiResponse res) {
                        apiListenerOnCached(api);
                    }
                }).execute();

            }
        });


    }

    /**
     * Reprices from the current quantity and type and enables buying in every case; the point
     * checkbox and its message are left as they are.
     */
    private void calc() {
        int volume = viewIncrement.getValue();
        tvPrice.setText(ConvertUtil.doubleToMoney((double) volume * getSellPrice()));
        if (isWidget()) {
            setTotalAqua(ConvertUtil.doubleToMoney((double) volume * getSellPrice()));
        }
        tvBuyNow.setSelected(true);
    }

    /**
     * A forced banner fetch; start uses the non-forced form.
     */
    @Override
    public void reload() {
        getBanner(true);
    }

    private boolean isInstantPayEnabled;

    /**
     * this.param, when present, is read as a string; only "yes" in any letter case turns instant
     * pay on. Both product details are fetched so the cache holds a price whichever option is
     * tapped.
     */
    @Override
    public void start() {
        getBanner(false);
        if (this.param != null) {
            this.isInstantPayEnabled = "yes".equalsIgnoreCase((String) this.param);
        }
        // The combined row is hidden only for a widget without instant pay; in every other case it
        // is visible, with the instant-pay part shown only when it is enabled.
        llInstantPayAndPriceInfo.setVisibility(isWidget() && !isInstantPayEnabled ? View.GONE : View.VISIBLE);
        llInstantPay.setVisibility(isInstantPayEnabled ? View.VISIBLE : View.GONE);

        getAquaInfo(RefillId);
        getAquaInfo(NewGalloId);
    }

    /**
     * After the fetch the price is redrawn, on success, on a cached result and also on error.
     * getSellPrice reads the detail for the current type, not necessarily for aquaId, so fetching
     * the refill product while nothing is chosen still shows the new-gallon price.
     */
    private void getAquaInfo(String aquaId) {
        ProductAquaDetailApi productAquaDetailApi = new ProductAquaDetailApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String json) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // A quantity of 0 is priced as 1, matching the increment listener's minimum.
                int quantity = viewIncrement.getValue() == 0 ? 1 : viewIncrement.getValue();
                tvPrice.setText(ConvertUtil.doubleToMoney((double) quantity * getSellPrice()));
                if (isWidget()) {
                    setTotalAqua(ConvertUtil.doubleToMoney((double) quantity * getSellPrice()));
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse res) {
                apiListenerOnCached(api);
            }
        });
        productAquaDetailApi.setPrdId(aquaId);
        productAquaDetailApi.execute();
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void scrollToTop() {
    }

    /**
     * Expects the extras returned from the map screen; nothing is read unless "address" is
     * present. predictionText is cleared when its extra is absent, while aquaLocation keeps its
     * earlier value. tvBuyNow must already be bound by init.
     */
    public void setIntent(Intent intent) {
        if (intent.hasExtra("address")) {
            address = ConvertUtil.toString(intent.getStringExtra("address"));
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            if (intent.hasExtra("predictionText")) {
                predictionText = ConvertUtil.toString(intent.getStringExtra("predictionText"));
            } else {
                predictionText = null;
            }
            if (intent.hasExtra("aquaLocation")) {
                aquaLocation = new Gson().fromJson(intent.getStringExtra("aquaLocation"), new TypeToken<AquaLocation>() {
                }.getType());
            }
        }

        // isBuyEnable always returns true, so returning here always enables buying, even with no
        // type chosen.
        tvBuyNow.setSelected(isBuyEnable());
    }

    /**
     * Without a pager there is nothing to draw, so no request is made; force is passed to the API
     * as given.
     */
    private void getBanner(boolean force) {
        if (bannerPagerView == null) {
            return;
        }
        PulsaBannerApi pulsaBannerApi = new PulsaBannerApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String json) {
                // The error message appears only when the fetch came from a pull-to-refresh; the
                // refresh indicator is cleared in both cases.
                if (isRefreshing()) {
                    showMessageErrorView(R.string.update_failed);
                }
                setRefreshView(false);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                CloseConfirmBanner closeConfirmBanner = AppData.getInstance(getContext()).getPulsaBanner();
                drawData(closeConfirmBanner);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse res) {
                CloseConfirmBanner closeConfirmBanner = (CloseConfirmBanner) res.docs;
                drawData(closeConfirmBanner);
            }
        });
        pulsaBannerApi.execute(force);
    }

    /**
     * Ends any refresh first, so the indicator stops even when the pager is missing or the data is
     * empty.
     */
    private void drawData(CloseConfirmBanner closeConfirmBanner) {
        setRefreshView(false);
        if (bannerPagerView == null) {
            return;
        }
        // A null response or an empty banner list hides the pager instead of leaving the
        // placeholder visible.
        if (closeConfirmBanner == null || closeConfirmBanner.banner == null || closeConfirmBanner.banner.size() == 0) {
            bannerPagerView.setVisibility(View.GONE);
            return;
        }
        bannerPagerView.setVisibility(isWidget() ? View.GONE : View.VISIBLE);
        bannerPagerView.resize(closeConfirmBanner.banner);
    }

    private boolean isBuyEnable() {
        return true;
    }


    /**
     * Normalises a leading 62 to 0, then keys the lookup by the first four digits, or by "999" for
     * numbers that start with it. Example: "6281234" becomes "081234" and then prefix "0812".
     * Anything else clears currentPrefix with no request.
     */
    private void getOperator(String number) {
        number = number.replaceFirst("^62", "0");
        String s = "999";
        if (number.startsWith("999")) {
            s = "999";
        } else if (number.indexOf("0") == 0 && number.length() >= 4) {
            s = number.substring(0, 4);
        } else {
            currentPrefix = null;
            return;
        }
        // If the prefix already matches the accepted one, nothing is refetched.
        if (s.equalsIgnoreCase(currentPrefix)) {
            return;
        }
        final String prefix = s;
        OperatorApi api = new OperatorApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String json) {
                // A failed lookup still counts the input as a phone number and leaves buying
                // enabled, but clears the prefix, so the point check stays blocked.
                currentPrefix = null;
                tvBuyNow.setSelected(isBuyEnable());
                isPhoneNo = true;
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // The result is read from the AppData cache by prefix; an empty operator list
                // rejects the prefix and disables buying.
                OperatorDetail operatorDetail = AppData.getInstance(getContext()).getOperatorPulse(prefix);
                if (operatorDetail == null || operatorDetail.operatorList == null || operatorDetail.operatorList.size() <= 0) {
                    currentPrefix = null;
                    tvBuyNow.setSelected(false);
                    isPhoneNo = false;
                } else {
                    currentPrefix = prefix;
                    isPhoneNo = true;
                    tvBuyNow.setSelected(isBuyEnable());
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse res) {
                apiListenerOnCached(api);
            }
        });
        api.setPrefixNumber(prefix);
        api.execute();
    }


    /**
     * Starts the order chain: server time, then a fresh product detail, then checkout. Each
     * failure step hides the spinner and shows a dialog.
     */
    public void send() {
        checkout = true;
        hcpView.showAnimation();

        new CheckCurrentDateApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String json) {
                hcpView.hideAnimation();
                checkout = false;
                SimpleAlertDialog.show(getContext(), "Aqua", "Ada kesalahan sistem. Silahkan hubungi customer service kami.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse res) {

                // A missing body or time string stops the chain, because the hour cannot be
                // checked.
                CurrentDateTime currentDateTime = (CurrentDateTime) res.json;
                if (currentDateTime == null || currentDateTime.currentDateTime == null) {
                    checkout = false;
                    hcpView.hideAnimation();
                    SimpleAlertDialog.show(getContext(), "Aqua", "Ada kesalahan sistem. Silahkan hubungi customer service kami.");
                    return;
                }
                // The fourth dash-separated field is parsed as the hour; fewer than four fields
                // counts as a system error.
                String split[] = currentDateTime.currentDateTime.split("-");
                if (split.length < 4) {
                    checkout = false;
                    hcpView.hideAnimation();
                    SimpleAlertDialog.show(getContext(), "Aqua", "Ada kesalahan sistem. Silahkan hubungi customer service kami.");
                    return;
                }
                int hours = ConvertUtil.toInt(split[3]);
                // Hours from 6 to 21 inclusive pass. Example: 21 goes on to getAquaProduct, while
                // 22 and 5 are refused.
                if (hours > 21 || hours < 6) {
                    checkout = false;
                    hcpView.hideAnimation();
                    SimpleAlertDialog.show(getContext(), "Aqua", "cannot");
                    return;
                }
                getAquaProduct();
            }
        }).execute();
    }

    /**
     * Fetches the detail for the current type again, so checkout posts the server's latest values
     * rather than those used for the displayed price.
     */
    private void getAquaProduct() {
        ProductAquaDetailApi api = new ProductAquaDetailApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String json) {
                hcpView.hideAnimation();
                checkout = false;
                SimpleAlertDialog.show(getContext(), "Aqua", "Ada kesalahan sistem. Silahkan hubungi customer service kami.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // On a cached result, the stored detail for the same id is used.
                ProductAquaDetail productAquaDetail = AppData.getInstance(getContext()).getProductAquaDetail(getAquaId());
                checkout(productAquaDetail);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse res) {
                ProductAquaDetail productAquaDetail = (ProductAquaDetail) res.json;
                checkout(productAquaDetail);
            }
        });
        api.setPrdId(getAquaId());
        api.execute();
    }

    /**
     * The detail must carry result "00"; otherwise its msg, or a generic error when there is none,
     * is shown and the chain stops.
     */
    private void checkout(ProductAquaDetail productAquaDetail) {
        if (productAquaDetail == null || !"00".equalsIgnoreCase(productAquaDetail.result)) {
            checkout = false;
            hcpView.hideAnimation();
            SimpleAlertDialog.show(getContext(), "Aqua", productAquaDetail == null || productAquaDetail.msg == null ? "Ada kesalahan sistem. Silahkan hubungi customer service kami." : productAquaDetail.msg);
            return;
        }
        // The form copies product fields from the detail and takes optionStock from the quantity
        // control, so the ordered count matches the displayed quantity.
        PostData postData = new PostData();
        postData.add("prdNo", ConvertUtil.toString(productAquaDetail.prdNo));
        postData.add("mstrPrdNo", ConvertUtil.toString(productAquaDetail.mstrPrdNo));
        postData.add("selMthdCd", ConvertUtil.toString(productAquaDetail.selMthdCd));
        postData.add("dispCtgrNo", ConvertUtil.toString(productAquaDetail.dispCtgrNo));
        postData.add("ldispCtgrNo", ConvertUtil.toString(productAquaDetail.ldispCtgrNo));
        postData.add("bsnDealClf", ConvertUtil.toString(productAquaDetail.bsnDealClf));
        postData.add("optCnt", "1");
        postData.add("optionStock", ConvertUtil.toString(viewIncrement.getValue()));
        postData.add("selMnbdNo", ConvertUtil.toString(productAquaDetail.selMnbdNo));
        postData.add("mobileYn", ConvertUtil.toString(productAquaDetail.mobileYn));
        postData.add("selPrc", ConvertUtil.toString(productAquaDetail.selPrc));
        postData.add("iscpn", ConvertUtil.toString(productAquaDetail.iscpn));
        postData.add("selStatCd", ConvertUtil.toString(productAquaDetail.selStatCd));
        postData.add("optionStckNo", ConvertUtil.toString(productAquaDetail.totPrdStckNo));
        postData.add("optionPrc", ConvertUtil.toString(productAquaDetail.totPrdPrc));
        postData.add("dlvDtlsMthdCd", ConvertUtil.toString(productAquaDetail.dlvDtlsMthdCd));
        postData.add("dlvMthdCd", ConvertUtil.toString(productAquaDetail.dlvMthdCd));
        postData.add("optionStockHid", ConvertUtil.toString(productAquaDetail.totStock));
        postData.add("prdMinorYn", ConvertUtil.toString(productAquaDetail.prdMinorYn));

        // aquaLocation is dereferenced directly, so setIntent must have received an "aquaLocation"
        // extra before send is called.
        postData.add("ahsName", aquaLocation.ahsName);
        postData.add("ahsId", aquaLocation.ahsId);
        postData.add("ahsLat", aquaLocation.storelat);
        postData.add("ahsLong", aquaLocation.storelong);
        postData.add("accessToken", aquaLocation.accessToken);
        postData.add("hdnLng_SD", ConvertUtil.toString(longitude));
        postData.add("hdnLat_SD", ConvertUtil.toString(latitude));
        postData.add("ahsAddr", ConvertUtil.toString(aquaLocation.ahsAddr));
        postData.add("ahsPhone", ConvertUtil.toString(aquaLocation.ahsPhone));

        postData.add("buyYn", "Y");
        postData.add("isFast", "Y");
        postData.add("isPopup", "N");
        postData.add("isSSL", "Y");

        postData.add("payInstantYN", "N");
        postData.add("selOptCnt", "0");
        postData.add("insOptCnt", "0");
        postData.add("authMinor", "true");
        postData.add("incommingCode", "01");
        postData.add("prdAppmtDbDlvCd", "01");

        // Falls back to the activity's context; without either, the spinner is hidden and no page
        // opens.
        Context context = getContext();
        if (context == null) {
            context = getActivity();
        }
        if (context == null) {
            hcpView.hideAnimation();
            return;
        }
        // The form is sent as the POST body to the order-sheet page on the secure domain, opened
        // in WebViewActivity.
        String checkoutUrl = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do";
        WebViewActivity.open(context, checkoutUrl, "", postData.toString());
        hcpView.hideAnimation();
        checkout = false;
    }



}
