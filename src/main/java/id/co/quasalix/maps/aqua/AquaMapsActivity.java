/*
 * Map screen for ordering Aqua delivery: the user enters a recipient phone number, picks a
 * delivery point on the map, and taps checkout. Phone input is filtered by its leading digits and
 * then checked by an operator lookup on its four-digit prefix. The result goes into isPhoneNo,
 * which, together with a chosen location, decides in showPayment whether the terms and checkout
 * panel is shown. Checkout runs a chain: chooseLocation calls CheckLocationApi, a passing check
 * calls getProduct, and checkout builds a form post and opens the order sheet in a WebView. Focus
 * listeners hide the other input panels while one field is being edited. Fields such as location,
 * autoCompleteTextView, llTermCondition and the progress views come from MapsActivity.
 */
package id.co.quasalix.maps.aqua;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.aqua.AquaConditionDialog;
import id.co.quasalix.isipulsa.aqua.api.ProductAquaDetail;
import id.co.quasalix.isipulsa.aqua.api.ProductAquaDetailApi;
import id.co.quasalix.maps.MapsActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

public class AquaMapsActivity extends MapsActivity {
    private View llPhoneNumber;
    private EditText etPhoneNumber;
    private View llLocation;
    private View llNotes;
    private EditText etNotes;
    private TextView tvCondition;
    private TextView tvCheckout;

    /**
     * Read from the intent in initLayout; qty defaults to 1 and is sent both to the location check
     * and as optionStock at checkout.
     */
    private int qty;
    private String option;
    private String address;
    /**
     * Set from the location-check response and read later by checkout and addLocationIntentParams;
     * stays null until a check has returned.
     */
    private AquaLocation aquaLocation;
    /**
     * True once the operator lookup accepts the number, and also when that lookup fails with an
     * error; reset to false whenever the input drops under four characters.
     */
    private boolean isPhoneNo;
    /**
     * Last prefix the operator lookup accepted, so typing more digits after a valid four-digit
     * prefix does not repeat the request.
     */
    private String currentPrefix;

    /**
     * A null activity returns silently; qty and option travel as extras that initLayout reads
     * back.
     */
    public static void open(Activity activity, int qty, String option) {
        if(activity == null) {
            return;
        }

        Intent intent = new Intent(activity, AquaMapsActivity.class);
        intent.putExtra("qty", qty);
        intent.putExtra("option", option);
        activity.startActivity(intent);
    }

    @Override
    protected void idle(String address) {
        // Writes the address resolved for the current map position into the search box.
        autoCompleteTextView.setText(address);
    }

    @Override
    protected void onMapClicked() {
        // Clearing focus fires the fields' focus listeners, which bring the hidden panels back;
        // the keyboard is then hidden as well.
        if(etPhoneNumber.isFocused()) {
            etPhoneNumber.clearFocus();
        }
        if(etNotes.isFocused()) {
            etNotes.clearFocus();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(gnbView.getWindowToken(),0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_aqua_maps;
    }

    @Override
    protected void initLayout() {
        qty = getIntent().getIntExtra("qty", 1);
        // May be null if the caller passed none; it is used as the product id and the aquaOption
        // parameter.
        option = getIntent().getStringExtra("option");

        llPhoneNumber = findViewById(R.id.llPhoneNumber);
        etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Under four characters, input is only filtered. A first character other than 0 or
                // 6 is wiped, and a two-character start other than 08 or 62 is wiped: "7" and "61"
                // are cleared, while "08" and "62" stay. Wiping calls the watcher again with empty
                // text. Every short input then marks the number invalid and hides the payment
                // panel.
                if(s.length() < 4) {
                    if(s.length() > 0) {
                        if((s.charAt(0) != '0') && (s.charAt(0) != '6')) {
                            etPhoneNumber.setText("");
                        } else if(s.length() > 1) {
                            String code = s.toString().substring(0, 2);
                            if(!"08".equalsIgnoreCase(code) && !"62".equalsIgnoreCase(code)) {
                                etPhoneNumber.setText("");
                            }
                        }
                    }
                    isPhoneNo = false;
                    showPayment();
                    return;
                }

                // From four characters on, each edit asks getOperator to validate the prefix.
                getOperator(s.toString());
            }
        });
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the phone field is focused, the location and notes panels are hidden to
                // make room for the keyboard.
                llLocation.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                llNotes.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });

        llLocation = findViewById(R.id.llLocation);
        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The address box may only gain focus after the phone number is valid. Otherwise
                // focus is pushed back to the phone field and an alert explains whether the number
                // is missing or invalid.
                if(!hasFocus || isPhoneNo) {
                    llPhoneNumber.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                    // Notes are shown only once the address box has lost focus and holds text.
                    llNotes.setVisibility(hasFocus || (0 == autoCompleteTextView.length()) ? View.GONE : View.VISIBLE);
                    showPayment();
                } else {
                    etPhoneNumber.requestFocus();
                    if(etPhoneNumber.length() == 0) {
                        SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", "Silahkan masukkan no telepon penerima");
                    } else {
                        SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", "No telepon penerima tidak valid.");
                    }
                }
            }
        });

        llNotes = findViewById(R.id.llNotes);
        // Notes start hidden and appear only after an address has been entered.
        llNotes.setVisibility(View.GONE);
        etNotes = (EditText) findViewById(R.id.etNotes);
        etNotes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                llPhoneNumber.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                llLocation.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });

        tvCondition = (TextView) findViewById(R.id.tvCondition);
        SpannableString ss =  new SpannableString(getResources().getString(R.string.aqua_term_n_condition));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                new AquaConditionDialog(AquaMapsActivity.this).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the base draw state but removes the underline.
                ds.setUnderlineText(false);
            }
        };
        // The offsets are counted from the length of the text tvCondition holds before setText,
        // not from ss: 32 and 14 characters back from its end. With 100 characters, characters 68
        // to 85 become the link. The text needs at least 32 characters.
        ss.setSpan(clickableSpan, tvCondition.length() - 32,tvCondition.length() - 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCondition.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvCondition.setMovementMethod(LinkMovementMethod.getInstance());

        tvCheckout = (TextView) findViewById(R.id.tvCheckout);
        tvCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseLocation();
            }
        });
        processIntent(getIntent());
    }

    /**
     * Called after every phone edit or lookup result and on address focus changes, so the slide-in
     * animation replays each time the panel is already visible.
     */
    private void showPayment() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        if( isPhoneNo && (location != null)) {
            llTermCondition.setVisibility(View.VISIBLE);
            llTermCondition.startAnimation(anim);
        } else {
            llTermCondition.setVisibility(View.GONE);
        }
    }

    private void getOperator(String number) {
        // A leading 62 becomes 0, so "62812345" is checked as "0812". Note that "6281" becomes
        // "081", which is too short and returns without a lookup.
        String prefix = number.replaceFirst("^62", "0");
        // Numbers starting with 999 are looked up under the fixed prefix "999" instead of their
        // first four digits.
        if(!prefix.startsWith("999")) {
            // A prefix not starting with 0, or shorter than four characters, clears currentPrefix
            // and leaves isPhoneNo unchanged.
            if(prefix.indexOf("0") != 0 || (prefix.length() < 4)) {
                currentPrefix = null;
                return;
            }
            prefix = prefix.substring(0, 4);
        } else {
            prefix = "999";
        }

        // Skips a repeat request for the prefix last accepted by the lookup.
        if( prefix.equalsIgnoreCase(currentPrefix)) {
            return;
        }

        final String prefixCopy = prefix;
        OperatorApi api = new OperatorApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // A failed lookup does not block the user: the number is treated as valid and the
                // panel is shown.
                currentPrefix = null;
                isPhoneNo = true;
                showPayment();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // The answer is read from AppData under the same prefix; a missing detail or an
                // empty operator list marks the number invalid.
                OperatorDetail detail = AppData.getInstance(AquaMapsActivity.this).getOperatorPulse(prefixCopy);
                if((detail == null) || (detail.operatorList == null) || (detail.operatorList.size() <= 0)) {
                    currentPrefix = null;
                    isPhoneNo = false;
                } else {
                    currentPrefix = prefixCopy;
                    isPhoneNo = true;
                }
                showPayment();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse resp) {
                // A fresh response is read the same way as a cache hit, through AppData.
                apiListenerOnCached(api);
            }
        });
        api.setPrefixNumber(prefix);
        api.execute();
    }

    private boolean isBuyEnable() {
        // True only when at least four phone characters are entered and an address extra was
        // supplied.
        return (etPhoneNumber.getText().length() >= 4) && (address != null);
    }

    private void processIntent(Intent intent) {
        // The address extra is optional and stays null when absent.
        address = intent.getStringExtra("address");
    }

    @Override
    protected boolean back() {
        // The first back press only drops phone focus, which restores the hidden panels; a later
        // one goes to the parent handler.
        if(etPhoneNumber.hasFocus()){
            etPhoneNumber.clearFocus();
            return true;
        }

        return super.back();
    }

    @Override
    protected void addLocationIntentParams(Intent intent) {
        // Nothing is added until a location check has stored aquaLocation; after that, it is
        // forwarded as JSON.
        if(aquaLocation == null) {
            return;
        }
        intent.putExtra("aquaLocation", new Gson().toJson(aquaLocation));
    }

    private void chooseLocation() {
        // The progress overlay stays up through the whole chain. It is hidden on each early exit
        // below, or in getProduct's handler on success.
        flProgressBar.setVisibility(View.VISIBLE);
        hcpView.showAnimation();

        CheckLocationApi api = new CheckLocationApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                flProgressBar.setVisibility(View.GONE);
                hcpView.hideAnimation();
                SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", errorMessage);
            }

            // Left empty because CheckLocationApi sets a cache interval of 0.
            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse resp) {
                // The cast matches CheckLocationApi.getGsonType, which parses the body as
                // AquaLocation.
                aquaLocation = (AquaLocation) resp.json;

                if(aquaLocation == null) {
                    flProgressBar.setVisibility(View.GONE);
                    hcpView.hideAnimation();
                    return;
                }

                // Only a present but empty error string counts as success. A null error is shown
                // as a generic API failure, and a non-empty one is shown word for word.
                if(aquaLocation.error == null) {
                    flProgressBar.setVisibility(View.GONE);
                    hcpView.hideAnimation();
                    SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", getString(R.string.error_api));
                    return;
                }

                if(aquaLocation.error.length() > 0) {
                    flProgressBar.setVisibility(View.GONE);
                    hcpView.hideAnimation();
                    SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", aquaLocation.error);
                    return;
                }

                getProduct();
            }
        });
        // Origin is sent empty; the destination is the map's current location, so location must be
        // set before checkout is tapped.
        api.addParam("originLatLong", "");
        api.addParam("destinationLat", ConvertUtil.toString(location.latitude), false);
        api.addParam("destinationLong", ConvertUtil.toString(location.longitude), false);
        api.addParam("phoneNumber", etPhoneNumber.getEditableText().toString());
        api.addParam("aquaBuyQty", Integer.toString(qty));
        api.addParam("aquaOption", option);
        api.execute();
    }

    private void getProduct() {
        // Both the error path and the response path read the product from AppData, so on a network
        // error any detail already cached for this option still drives checkout.
        ProductAquaDetailApi api = new ProductAquaDetailApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                flProgressBar.setVisibility(View.GONE);
                hcpView.hideAnimation();
                // The product detail is cached under the option id passed to setPrdId below.
                ProductAquaDetail detail = AppData.getInstance(AquaMapsActivity.this).getProductAquaDetail(option);
                if(detail == null) {
                    SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", "Gagal mengambil informasi produk aqua.");
                    return;
                }
                checkout(detail);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse resp) {
                apiListenerOnCached(api);
            }
        });
        api.setPrdId(option);
        api.execute();
    }

    private void checkout(ProductAquaDetail detail) {
        // Only a result code of "00" proceeds; otherwise the server's msg is shown, or a generic
        // text if msg is null.
        if((detail == null) || (!"00".equalsIgnoreCase(detail.result))) {
            hcpView.hideAnimation();
            SimpleAlertDialog.show(AquaMapsActivity.this, "Aqua", detail.msg != null ? detail.msg : "Ada kesalahan sistem. Silahkan hubungi customer service kami.");
            return;
        }
        // Form body for the order sheet: product fields from the detail, store data from
        // aquaLocation, then the user's address, coordinates, phone and notes.
        PostData param = new PostData();
        param.add("prdNo", ConvertUtil.toString(detail.prdNo));
        param.add("mstrPrdNo", ConvertUtil.toString(detail.mstrPrdNo));
        param.add("selMthdCd", ConvertUtil.toString(detail.selMthdCd));
        param.add("dispCtgrNo", ConvertUtil.toString(detail.dispCtgrNo));
        param.add("ldispCtgrNo", ConvertUtil.toString(detail.ldispCtgrNo));
        param.add("bsnDealClf", ConvertUtil.toString(detail.bsnDealClf));
        param.add("optCnt", "1");
        param.add("selMnbdNo", ConvertUtil.toString(detail.selMnbdNo));
        param.add("mobileYn", ConvertUtil.toString(detail.mobileYn));
        param.add("selPrc", ConvertUtil.toString(detail.selPrc));

        param.add("iscpn", ConvertUtil.toString(detail.iscpn));
        param.add("selStatCd", ConvertUtil.toString(detail.selStatCd));

        // The option stock and price are filled from the product's total stock and total price.
        param.add("optionStckNo", ConvertUtil.toString(detail.totPrdStckNo));
        param.add("optionPrc", ConvertUtil.toString(detail.totPrdPrc));

        param.add("dlvDtlsMthdCd", ConvertUtil.toString(detail.dlvDtlsMthdCd));
        param.add("dlvMthdCd", ConvertUtil.toString(detail.dlvMthdCd));
        param.add("optionStockHid", ConvertUtil.toString(detail.totStock));
        param.add("prdMinorYn", ConvertUtil.toString(detail.prdMinorYn));

        param.add("ahsName", aquaLocation.ahsName);
        param.add("ahsId", aquaLocation.ahsId);
        param.add("ahsLat", aquaLocation.storelat);
        param.add("ahsLong", aquaLocation.storelong);
        param.add("aquaAddress", autoCompleteTextView.getText().toString());
        param.add("accessToken", aquaLocation.accessToken);

        param.add("hdnLng_SD", ConvertUtil.toString(location.longitude));
        param.add("hdnLat_SD", ConvertUtil.toString(location.latitude));
        param.add("aquaPhoneNo", ConvertUtil.toString(etPhoneNumber.getText().toString()));
        param.add("ahsAddr", ConvertUtil.toString((aquaLocation.ahsAddr)));
        param.add("ahsPhone", ConvertUtil.toString((aquaLocation.ahsPhone)));
        // The same notes text is sent under two keys, noteAddr and aquaDlvNote.
        param.add("noteAddr", ConvertUtil.toString(etNotes.getText().toString()));
        param.add("aquaDlvNote", ConvertUtil.toString(etNotes.getText().toString()));

        // Default
        param.add("buyYn", "Y");
        param.add("isFast", "Y");
        param.add("isPopup", "N");
        param.add("isSSL", "Y");
        param.add("payInstantYN", "N");
        // Carries the quantity the screen was opened with, for example qty 3 becomes "3".
        param.add("optionStock", Integer.toString(qty));
        param.add("selOptCnt", "0");
        param.add("insOptCnt", "0");
        param.add("authMinor", "true");
        param.add("incommingCode","01");
        param.add("prdAppmtDbDlvCd","01");
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do";
        // The assembled form is posted to the secure order-sheet URL inside a WebView.
        WebViewActivity.open(this, url, "", param.toString());
        hcpView.hideAnimation();
    }

    @Override
    protected void sendLocation() {
    }

    @Override
    protected boolean isShowAddressInfo() {
        return false;
    }
}
