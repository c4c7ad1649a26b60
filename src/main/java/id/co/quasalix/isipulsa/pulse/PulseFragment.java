/*
 * Drives a phone top-up form. Each edit to the number turns its leading digits into a prefix,
 * looks up the operator for that prefix, and then loads that operator's list of nominals. An empty
 * operator or nominal result is retried once from the cache. Picking a nominal sets the price and
 * enables the buy button. Submitting needs a login: a plain purchase fetches the product detail
 * and posts an order form to a WebView, while a checked instant-pay box first checks the member's
 * biodata, then asks for an OTP or a phone verification, and then pays through InstantPayApi. The
 * callbacks share currentPrefix, operatorNominals, operatorNominalSelected and the two login flags
 * that onResume reads, and subclasses change labels, the history group and the request parameters
 * through the protected hooks.
 */
package id.co.quasalix.isipulsa.pulse;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.MyDropDownEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.isipulsa.InstantPaymentOTPDialog;
import id.co.quasalix.isipulsa.InstantPaymentSuccessDialog;
import id.co.quasalix.isipulsa.PulseBaseFragment;
import id.co.quasalix.isipulsa.api.HistoryApi;
import id.co.quasalix.isipulsa.api.HistoryPulsaData;
import id.co.quasalix.isipulsa.api.InstantPay;
import id.co.quasalix.isipulsa.api.InstantPayApi;
import id.co.quasalix.isipulsa.api.Operator;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.OperatorNominal;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.api.PulsaBannerApi;
import id.co.quasalix.isipulsa.api.PulseDetail;
import id.co.quasalix.isipulsa.api.PulseDetailApi;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.mainpage.home.closeconfirm.CloseConfirmBanner;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.registration.buyer.success.PhoneVerificationDialog;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Top-up form. The number prefix selects an operator, and the operator selects the list of
 * nominals. Buying either opens the order sheet in a WebView or, with instant pay checked, pays
 * with quasalix points after phone verification. Subclasses reuse the flow through the hint,
 * label, groupId, SMS and extra-parameter hooks.
 */
public class PulseFragment extends PulseBaseFragment {
    /**
     * Request code used to start the contact picker in showContactPhone; onActivityResult handles
     * only this code and passes every other result to the superclass.
     */
    private static final int REQ_PHONE_NUMBER = 3520;
    /**
     * Request code given to requestPermissions for READ_CONTACTS and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CONTACT = 5;

    /**
     * Overlay shown while submit, biodata and payment requests run. It can be injected with
     * setCustomProgressbar; otherwise init looks it up in the layout.
     */
    protected HCustomProgressbar hcpView;
    protected MyScrollView myScrollView;

    protected FrameLayout flPhoneNumber;
    protected MyEditTextView etPhoneNumber;
    protected MyDropDownEditView ddNominal;

    protected TextView tvPrice, tvInfoUsingPoint;
    protected TextView tvBuyNow;

    /**
     * Set by doSubmit when buying needs a login first; onResume clears it and resubmits once
     * member info shows a logged-in member.
     */
    private boolean loggingForBuy;

    protected View llInstantPay;
    /**
     * Set when the instant pay checkbox is tapped while logged out; onResume clears it and clicks
     * the checkbox again after login.
     */
    private boolean loggingForPayInstant;
    /**
     * Taken from param in start, true only for "yes" in any case. It decides whether the instant
     * pay row is visible.
     */
    protected boolean isInstantPayEnabled;

    protected TextView tvBuy;
    protected LinearLayout llBottomWidgetContainer;
    protected View spaceView;

    private PromoPagerView bannerPagerView;

    /**
     * Nominal chosen in the list dialog. It stays null until a row is picked and is reset by
     * clear. submit and doSubmit stop with an alert while it is null, and getProductDetail reads
     * its seq.
     */
    protected OperatorNominal operatorNominalSelected;

    protected ImageView ivOperator, ivClear;
    protected ImageView ivPhoneBook, ivHelp;

    // prefix of the currently loaded operator
    protected String currentPrefix;
    /**
     * Nominal list of the resolved operator, written by the nominal callback and read by
     * showNominal. clear sets it back to null, which makes showNominal take the retry path.
     */
    protected List<OperatorNominal> operatorNominals;
    protected CheckBox cbCheck;

    /**
     * Takes effect only when called before init, because init looks up the layout bar only while
     * this field is still null.
     */
    public void setCustomProgressbar(HCustomProgressbar progressbar) {
        hcpView = progressbar;
    }

    @Override
    protected void init(LayoutInflater inflater, final ViewGroup parent) {

        // An injected bar is left as it is; a bar found in the layout starts hidden.
        if (hcpView == null) {
            hcpView = (HCustomProgressbar) parent.findViewById(R.id.hcpView);

            if (hcpView != null)
                hcpView.hideAnimation();
        }

        myScrollView = (MyScrollView) parent.findViewById(R.id.myScrollView);
        llInstantPay = parent.findViewById(R.id.llInstantPay);

        TextView tvFeeLabel = (TextView) parent.findViewById(R.id.tvFeeLabel);
        if (tvFeeLabel != null)
            tvFeeLabel.setText(getFeeLabel());

        // Gives the pager a single placeholder item with an empty image through resize, before
        // getBanner supplies the real banner list.
        bannerPagerView = (PromoPagerView) parent.findViewById(R.id.bannerPagerView);
        if (bannerPagerView != null) {
            BannerItem item = new BannerItem();
            item.imageLarge = "";
            List<BannerItem> list = new LinkedList<>();
            list.add(item);
            bannerPagerView.resize(list);
        }
        tvBuyNow = (TextView) parent.findViewById(R.id.tvBuyNow);

        tvPrice = (TextView) parent.findViewById(R.id.tvPrice);

        flPhoneNumber = (FrameLayout) parent.findViewById(R.id.flPhoneNumber);
        etPhoneNumber = (MyEditTextView) parent.findViewById(R.id.etPhoneNumber);
        // The Done key is handled by the editor action listener below, which hides the keyboard.
        etPhoneNumber.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Caps the number at 14 characters, entered with the phone keypad.
        etPhoneNumber.setMaxLength(14);
        etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhoneNumber.setHint(getInputHint());
        etPhoneNumber.removeTextWatcherListener();
        etPhoneNumber.setShowClearButton(false);

        etPhoneNumber.addTextWatcherListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit re-resolves the operator and refreshes the buy, clear and phone book
                // buttons through actionAfterTextChanged.
                actionAfterTextChanged(editable);
            }
        });
        // Gaining focus scrolls the number field to the top, shows the clear icon only when there
        // is text, and expands the form. Losing focus always hides the clear icon.
        etPhoneNumber.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && myScrollView != null) {
                myScrollView.scrollTo(0, flPhoneNumber.getTop());
            }

            if (hasFocus) {
                ivClear.setVisibility(etPhoneNumber.getText().length() > 0 ? View.VISIBLE : View.GONE);
            } else ivClear.setVisibility(View.GONE);

            if (hasFocus) {
                expand();
            }
        });
        // Hides the keyboard on Done. Returning false keeps the default Done handling running as
        // well.
        etPhoneNumber.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return false;
        });
        // Any down, up or cancel touch moves focus to the number field. Returning false leaves the
        // touch to normal handling, so the caret still moves.
        etPhoneNumber.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    etPhoneNumber.requestFocus();
                    break;
            }
            return false;
        });

        ddNominal = (MyDropDownEditView) parent.findViewById(R.id.ddNominal);
        // The nominal field acts as a button. Only ACTION_UP opens the list, and consuming that
        // event keeps the field from opening for typing.
        ddNominal.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                showNominal();
                return true;
            }
        });
        // Focus moving onto the nominal field hides any keyboard left open by the number field.
        ddNominal.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        // Returning false from onCreateActionMode blocks the copy and paste bar. Together with the
        // long-click and selection settings below, the nominal text can change only through a pick
        // in the list.
        ddNominal.getEditText().setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
        ddNominal.getEditText().setLongClickable(false);
        ddNominal.getEditText().setTextIsSelectable(false);

        tvInfoUsingPoint = (TextView) parent.findViewById(R.id.tvInfoUsingPoint);

        TextView tvCondition = (TextView) parent.findViewById(R.id.tvCondition);
        if (tvCondition != null) {
            tvCondition.setText(R.string.term_and_condition);
            tvCondition.setOnClickListener(v -> showConditionDialog());
        }
        // The selected state works as this button's enabled flag. It is kept up to date by
        // actionAfterTextChanged, by a nominal pick and by the instant pay checks, and clicks are
        // ignored while it is not selected.
        tvBuyNow.setOnClickListener(view -> {
            if (!tvBuyNow.isSelected()) {
                return;
            }
            submit();
        });

        ivOperator = (ImageView) parent.findViewById(R.id.ivOperator);
        // Stays hidden until drawData resolves an operator for the current prefix.
        ivOperator.setVisibility(View.GONE);

        // ----- Contact picker -----

        ivPhoneBook = (ImageView) parent.findViewById(R.id.ivPhoneBook);
        if (ivPhoneBook != null) ivPhoneBook.setOnClickListener(v -> askForContactPermission());

        ivClear = (ImageView) parent.findViewById(R.id.ivClear);
        ivClear.setVisibility(View.GONE);
        // Emptying the text fires the watcher. With an empty number, getOperator fails the
        // leading-zero test and calls clear(false), which also resets the nominal and the price.
        ivClear.setOnClickListener(view -> {
            etPhoneNumber.setText("");
            ivClear.setVisibility(View.GONE);
        });

        // ====================== Instant Pay ===========================

        cbCheck = (CheckBox) parent.findViewById(R.id.cbCheck);
        // Instant pay toggle. It checks the login first, then a nonzero price, then refreshes
        // member data and compares points with the nominal price before enabling payment.
        cbCheck.setOnClickListener(view -> {
            if (getContext() == null) {
                return;
            }

            MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
            // Logged out: the box is unchecked, a prompt opens login when confirmed, and
            // loggingForPayInstant makes onResume click the box again after login.
            if (memberInfo == null || !memberInfo.isLogged()) {
                SimpleAlertDialog.show(getContext(), "", "Silahkan login terlebih dahulu", (dialog, which) -> {
                    // try to open login
                    LoginActivity.open(getContext(), LoginReferrer.PULSE);
                });
                cbCheck.setChecked(false);
                loggingForPayInstant = true;
                return;
            }
            // With no nominal priced, the box is unchecked and a toast is shown. Flow then falls
            // into the unchecked branch below, which restores the normal buy label.
            if (ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) == 0) {
                Toast.makeText(getContext(), "Pilih Nominal", Toast.LENGTH_SHORT).show();
                cbCheck.setChecked(false);
            }
            // The point usage text is visible only while the box is checked.
            tvInfoUsingPoint.setVisibility(cbCheck.isChecked() ? View.VISIBLE : View.GONE);

            if (!cbCheck.isChecked()) {
                tvBuyNow.setText(R.string.buy_now);
                tvBuyNow.setSelected(isBuyEnable());
                return;
            }

            // Cached and fresh results both run the same check, which reads the refreshed member
            // from AppData. A failure unchecks the box and shows the server message.
            new MyQuasalixApi(getContext(), new ApiListener() {

                @Override
                public void apiListenerOnError(BaseApi basePostApi, String message) {
                    SimpleAlertDialog.show(getContext(), "", message);
                    cbCheck.setChecked(false);

                    tvBuyNow.setText(R.string.buy_now);
                }

                @Override
                public void apiListenerOnCached(BaseApi basePostApi) {
                    MemberInfo prmemberInfo = AppData.getInstance(getContext()).getMemberInfo();
                    if (prmemberInfo == null || !prmemberInfo.isLogged() || prmemberInfo.memberInfo == null
                            || operatorNominalSelected == null) {
                        cbCheck.setChecked(false);

                        tvBuyNow.setText(R.string.buy_now);
                        return;
                    }
                    // Points and price are both truncated to whole numbers before the comparison.
                    // For example, 48500 points against a price of 50000 gives point < price, so
                    // the button stays disabled and shows the insufficient-balance text.
                    long point = (long) ConvertUtil.moneytoDouble(prmemberInfo.memberInfo.point);
                    long price = (long) ConvertUtil.toDouble(Double.valueOf(operatorNominalSelected.price));

                    if (point < price) {
                        tvInfoUsingPoint.setText(R.string.not_enough_balance_for_pulse_payment);
                        tvBuyNow.setText(R.string.buy_now);
                        tvBuyNow.setSelected(false);
                    } else {
                        tvInfoUsingPoint.setText("Anda akan menggunakan poin quasalix sejumlah " + price + " P");
                        tvBuyNow.setText("Bayar");
                        tvBuyNow.setSelected(true);
                    }
                }

                @Override
                public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                    apiListenerOnCached(basePostApi);
                }
            }).execute();
        });
        ivHelp = (ImageView) parent.findViewById(R.id.ivHelp);
        ivHelp.setOnClickListener(v -> showInfo());

        // ================== Collapse mode ====================

        ddNominal.setHint(getNominalHint());

        llBottomWidgetContainer = (LinearLayout) parent.findViewById(R.id.llBottomWidgetContainer);
        spaceView = parent.findViewById(R.id.spaceView);
        tvBuy = (TextView) parent.findViewById(R.id.tvBuy);
        if (tvBuy != null) {
            // The collapsed-mode buy button focuses the number field, opens the keyboard if the
            // field had no focus, and expands the form.
            tvBuy.setOnClickListener(view -> {
                if (!etPhoneNumber.hasFocus()) {
                    etPhoneNumber.requestFocus();
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(etPhoneNumber, InputMethodManager.SHOW_IMPLICIT);
                }
                expand();
            });
        }
    }

    /**
     * Does nothing when tvBuy is absent. Otherwise tvBuy is hidden at once, and after 150 ms the
     * bottom widgets are shown, the spacer is hidden, the phone book icon is shown only for an
     * empty number, and setExpand is called.
     */
    private void expand() {
        if (tvBuy != null) {
            tvBuy.setVisibility(View.GONE);
            tvBuy.postDelayed(() -> {
                if (llBottomWidgetContainer != null) {
                    llBottomWidgetContainer.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.GONE);
                }

                if (ivPhoneBook != null)
                    ivPhoneBook.setVisibility(etPhoneNumber.getText().length() > 0 ? View.GONE : View.VISIBLE);
                setExpand();
            }, 150);
        }
    }

    /**
     * ACTION_PICK is narrowed to phone rows. The resolveActivity check skips the launch when no
     * app can handle the pick.
     */
    protected void showContactPhone() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQ_PHONE_NUMBER);
        }
    }

    protected void showConditionDialog() {
        PulseConditionDialog dialog = new PulseConditionDialog(getContext());
        dialog.show();
    }

    /**
     * Each start resets the loaded prefix, loads banners without forcing a refresh, applies the
     * instant pay flag, restores the expanded layout when isExpand is true, and loads the number
     * history once.
     */
    @Override
    public void start() {
        // Forgetting the prefix makes the next getOperator fetch again, even when the number has
        // not changed.
        currentPrefix = null;

        getBanner(false);

        // param is cast to String. When param is null, the flag keeps its previous value.
        if (param != null) isInstantPayEnabled = ((String) param).equalsIgnoreCase("yes");
        llInstantPay.setVisibility(isInstantPayEnabled ? View.VISIBLE : View.GONE);

        // Restores the expanded layout at once, without the 150 ms delay that expand uses.
        if (isExpand()) {
            if (tvBuy != null) {
                tvBuy.setVisibility(View.GONE);
            }

            if (llBottomWidgetContainer != null) {
                llBottomWidgetContainer.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.GONE);
            }

            if (ivPhoneBook != null)
                ivPhoneBook.setVisibility(etPhoneNumber.getText().length() > 0 ? View.GONE : View.VISIBLE);
        }

        // histChecked becomes true only once a logged-in history request has started, so a
        // logged-out start tries again on the next start. A null groupId turns history off.
        if (!histChecked && groupId() != null) getPulseInputHist();
    }

    /**
     * Reloads the history after 500 ms whatever the value of histChecked. Nothing happens when the
     * layout has no scroll view.
     */
    public void setWidgetHistory() {
        if (myScrollView == null) return;
        myScrollView.postDelayed(() -> getPulseInputHist(), 500);
    }

    /**
     * Logged-out members get no suggestions. Otherwise the history result, cached or fresh, is
     * handed to setHistoryData.
     */
    private void getPulseInputHist() {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            ((AutoCompleteTextView) etPhoneNumber.getEditText()).setAdapter(null);
            return;
        }

        histChecked = true;

        new HistoryApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {

            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
                HistoryPulsaData user = AppData.getInstance(getContext()).getPulseHistory();
                setHistoryData(user);
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                HistoryPulsaData user = (HistoryPulsaData) result.docs;
                setHistoryData(user);
            }
        }).execute();

    }

    /**
     * The history maps a groupId to past numbers, which back the autocomplete. For example, if
     * group "100" has two numbers, both appear as suggestions and the first is written into an
     * empty field, and that write starts the operator lookup through the watcher.
     */
    private void setHistoryData(HistoryPulsaData user) {
        if (user == null || user.pNumber == null) {
            ((AutoCompleteTextView) etPhoneNumber.getEditText()).setAdapter(null);
            return;
        }

        List<String> dataList = user.pNumber.get(groupId());

        if(dataList == null) ((AutoCompleteTextView) etPhoneNumber.getEditText()).setAdapter(null);

        AutoCompleteTextView editText = (AutoCompleteTextView) etPhoneNumber.getEditText();

        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item);
        if (dataList != null) arrayAdapter.addAll(dataList);

        editText.setAdapter(arrayAdapter);

        // The first history entry is filled in only when the field is still empty, so text the
        // user has typed is never replaced.
        if (dataList != null && dataList.size() > 0 && editText.getText().length() == 0) editText.setText(dataList.get(0));
    }

    /**
     * Pull-to-refresh forces a fresh banner request.
     */
    @Override
    public void reload() {
        getBanner(true);
    }

    /**
     * Reads the number of the picked contact, rewrites it into a local form starting with 0, and
     * puts it in the field, which starts the operator lookup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_PHONE_NUMBER) {

            if (resultCode == Activity.RESULT_OK) {
                Uri contactUri = data.getData();

                if (contactUri == null) {
                    return;
                }

                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
                Cursor cursor =
                        getContext()
                                .getContentResolver()
                                .query(contactUri, projection, null, null, null);

                // A failed or empty query leaves the field as it was.
                if (cursor == null || cursor.getCount() == 0)
                    return;

                cursor.moveToFirst();
                int numberColumnIndex = cursor.getColumnIndex(projection[0]);
                String inputNumber = cursor.getString(numberColumnIndex);
                cursor.close();

                // The "+62" case runs before the "62" case. For example, "+62 812-3456" becomes "0
                // 812-3456", then removing dashes and spaces gives "08123456".
                if (inputNumber.startsWith("+62")) inputNumber = "0" + inputNumber.substring(3);

                if (inputNumber.startsWith("62")) inputNumber = "0" + inputNumber.substring(2);

                if (inputNumber.contains("-")) inputNumber = inputNumber.replace("-", "");

                if (inputNumber.contains(" ")) inputNumber = inputNumber.replace(" ", "");

                etPhoneNumber.setText(inputNumber);
                ivPhoneBook.setVisibility(etPhoneNumber.getText().length() > 0 ? View.GONE : View.VISIBLE);
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * From API 23 on, a missing permission either shows only an explanatory alert, when Android
     * asks for a rationale, or requests the permission. Granted permissions and older versions
     * open the picker directly.
     */
    public void askForContactPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    SimpleAlertDialog.show(getContext(), "Read Contact", "Silahkan untuk menghidupkan izin aplikasi untuk Read Contact");
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS}
                            , PERMISSION_REQUEST_CONTACT);
                }
            } else {
                showContactPhone();
            }
        } else {
            showContactPhone();
        }
    }

    /**
     * Runs after each edit. It looks up the operator, hides the phone book icon while there is
     * text, and ties the clear icon to focus.
     */
    protected void actionAfterTextChanged(Editable editable) {
        String text = editable.toString();
        getOperator(text, false, false);
        ivPhoneBook.setVisibility(etPhoneNumber.getText().length() > 0 ? View.GONE : View.VISIBLE);
        // Here the button needs more than four characters and a positive price, while isBuyEnable
        // accepts four characters.
        tvBuyNow.setSelected(text.length() > 4 && ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) > 0);
        if (etPhoneNumber.hasFocus())
            ivClear.setVisibility(etPhoneNumber.getText().length() > 0 ? View.VISIBLE : View.GONE);
        else ivClear.setVisibility(View.GONE);
    }

    /**
     * Resets everything tied to the resolved operator: the selection, the icon, the nominal text,
     * the nominal list, the prefix, the price and the instant pay state. With all set, it also
     * empties and focuses the number field, and the watcher then runs clear(false) again.
     */
    protected void clear(boolean all) {
        operatorNominalSelected = null;
        ivOperator.setVisibility(View.GONE);
        ivClear.setVisibility(View.GONE);
        ddNominal.getEditText().setText("");
        operatorNominals = null;
        currentPrefix = null;
        try {
            // getString needs an attached fragment, so a missing activity uses the literal "Rp 0".
            // The catch also guards the call.
            setPrice(getActivity() == null ? "Rp 0" : getString(R.string.rupiah_free));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        cbCheck.setChecked(false);
        tvInfoUsingPoint.setVisibility(View.GONE);

        if (all) {
            etPhoneNumber.setText("");
            etPhoneNumber.getEditText().requestFocus();
        }
    }

    protected void setPrice(String price) {
        tvPrice.setText(price);
    }

    /**
     * Builds the lookup key. A leading "62" becomes "0", and numbers starting "999" use "999". Any
     * other number must start with 0 and have at least four characters, and its first four are
     * used. For example, "6281234" becomes "081234" and then "0812".
     */
    protected void getOperator(String phone, boolean fromCache, boolean showDialog) {
        String preFix = phone.replaceFirst("^62", "0");

        if (!preFix.startsWith("999")) {
            if (preFix.indexOf("0") != 0 || preFix.length() < 4) {
                clear(false);
                return;
            }

            preFix = preFix.substring(0, 4);
        } else preFix = "999";

        // A prefix that is already loaded returns early, so typing more digits keeps the operator,
        // the list and the chosen nominal.
        if (preFix.equalsIgnoreCase(currentPrefix)) return;

        // A new prefix drops the previous operator's data before the request starts.
        clear(false);

        ddNominal.showProgress();

        final String prfx = preFix;

        OperatorApi opApi = getOperatorApi(preFix, fromCache, showDialog);
        opApi.setPrefixNumber(prfx);
        // The first call passes fromCache false. drawData then retries once with true when the
        // result is empty.
        opApi.execute(fromCache);
    }

    /**
     * Overridable factory for the operator request. The cached path reads the operator stored for
     * the prefix in AppData, and the fresh path reads result.json; both go to drawData.
     */
    protected OperatorApi getOperatorApi(final String prefix, final boolean fromCache, final boolean showDialog) {
        return new OperatorApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
                ddNominal.hideProgress();
                showMessageErrorView("Gagal mengambil informasi operator pulsa. Silahkan cek kondisi jaringan dan coba lagi.");
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
                OperatorDetail data = AppData.getInstance(getContext()).getOperatorPulse(prefix);
                drawData(data, fromCache, showDialog, prefix);
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                OperatorDetail data = (OperatorDetail) result.json;
                drawData(data, fromCache, showDialog, prefix);
            }
        });
    }

    /**
     * Hides the progress and uses the first operator returned to set the icon and request its
     * nominals. An empty result retries once from the cache using the current field text.
     */
    private void drawData(OperatorDetail data, boolean fromCache, boolean showDialog, String prefix) {
        ddNominal.hideProgress();

        if (data == null || data.operatorList == null || data.operatorList.size() <= 0) {
            // An empty string never equals a real prefix, so the retry and later edits are not
            // skipped by the check in getOperator.
            currentPrefix = "";
            if (!fromCache) getOperator(etPhoneNumber.getText(), true, showDialog);
            return;
        }

        currentPrefix = prefix;

        // get opcode
        Operator operator = data.operatorList.get(0);

        ivOperator.setVisibility(View.VISIBLE);
        // Icon resources are looked up by the name "op_" plus the operator code. A missing
        // resource returns 0 and leaves the previous image in place.
        if (isAdded() && getResources() != null) {
            int resId = getResources().getIdentifier("op_" + operator.operator, "drawable", getContext().getPackageName());

            if (resId > 0) {
                ivOperator.setImageResource(resId);
            }
        }


        // get nominal from opcode
        getNominal(operator.operator, false, showDialog);
    }

    /**
     * Overridable factory for the nominal request. A fresh response falls into the cached handler,
     * so both paths read the nominal detail stored in AppData for the operator.
     */
    protected OperatorNominalApi getOperatorNominalApi(final String operator, final boolean fromCache, final boolean showDialog) {
        return new OperatorNominalApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
                ddNominal.hideProgress();
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
                ddNominal.hideProgress();

                OperatorNominalDetail data = AppData.getInstance(getContext()).getOperatorNominal(operator);

                // A missing detail is retried once from the cache. The retry passes fromCache
                // true, so it cannot retry again.
                if (data == null) {
                    if (!fromCache) getNominal(operator, true, showDialog);
                    return;
                }

                // Replaces the list without touching operatorNominalSelected.
                operatorNominals = data.nominalList;

                // When the flow came from a retry, the list opens after 800 ms on whichever view
                // is present.
                if (showDialog) {
                    if (myScrollView != null) {
                        myScrollView.postDelayed(() -> showNominal(), 800);
                    } else {
                        hcpView.postDelayed(() -> showNominal(), 800);
                    }
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                apiListenerOnCached(basePostApi);
            }
        });
    }

    /**
     * Shows the dropdown progress; the listener from getOperatorNominalApi hides it on error or on
     * load.
     */
    protected void getNominal(final String operator, final boolean fromCache, boolean showDialog) {

        ddNominal.showProgress();

        OperatorNominalApi nominalApi = getOperatorNominalApi(operator, fromCache, showDialog);
        nominalApi.setOperator(operator);
        nominalApi.execute(fromCache);
    }

    /**
     * Reached when the list is empty. A usable number re-runs the lookup from the cache with
     * showDialog set, so the list opens once it loads. Otherwise a toast asks for the number and
     * focus returns to it.
     */
    protected void retryShowNominal() {
        String phone = etPhoneNumber.getText().replaceFirst("^62", "0");

        if (phone.startsWith("0") && phone.length() >= 4) {
            getOperator(etPhoneNumber.getText(), true, true);
        } else {
            Toast.makeText(getContext(), "Masukkan nomor tujuan", Toast.LENGTH_SHORT).show();
            etPhoneNumber.getEditText().requestFocus();
        }
        ddNominal.setEnabled(false);
        ddNominal.getEditText().setFocusable(false);

        etPhoneNumber.requestFocus();
    }

    /**
     * Requires a positive price and at least four characters in the number; a price text worth
     * zero keeps it false.
     */
    protected boolean isBuyEnable() {
        return ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) > 0
                && etPhoneNumber.getText().length() >= 4;
    }

    /**
     * An empty list goes to retryShowNominal. Otherwise a full-screen list opens, with the row
     * preselected whose seq matches the current selection.
     */
    protected void showNominal() {
        if (operatorNominals == null || operatorNominals.size() == 0) {
            retryShowNominal();
            return;
        }

        Context context = getContext();
        if (context == null) context = getActivity();
        if (context == null) return;

        FullScreenListDialog dialog = new FullScreenListDialog<OperatorNominal>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object o, int i, RecyclerView.ViewHolder viewHolder) {
                // The dialog closes before the checks. A list cleared in the meantime, or an index
                // outside it, shows a generic error toast and leaves the selection alone.
                dialog.dismiss();
                if (operatorNominals == null) {
                    Toast.makeText(getContext(), "Terjadi kesalahan. Silahkan coba lagi.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (i < 0 || i >= operatorNominals.size()) {
                    Toast.makeText(getContext(), "Terjadi kesalahan. Silahkan coba lagi.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The selection is stored before the same-row check, so picking the row already
                // chosen keeps the shown text and price as they are.
                operatorNominalSelected = (OperatorNominal) o;

                if (i == dialog.getSelectedIndex()) return;

                ddNominal.getEditText().setText(operatorNominalSelected.option);

                setPrice(ConvertUtil.doubleToMoney(operatorNominalSelected.price));
                tvBuyNow.setSelected(isBuyEnable());
            }

            @Override
            public void onLast(int i) {

            }
        });
        // Closing without any selection puts the nominal hint back.
        dialog.setOnDismissListener(dialog1 -> {
            if (operatorNominalSelected != null) {
                return;
            }
            ddNominal.setHint(getNominalHint());
        });
        dialog.setList(operatorNominals);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle(getNominalDialogTitle());

        // get selected index
        int sel = -1;
        // Rows match by seq, ignoring case, and the first match wins. With no match or no
        // selection, -1 is used.
        if (operatorNominalSelected != null)
            for (int i = 0; i < operatorNominals.size(); i++)
                if (operatorNominals.get(i).seq.equalsIgnoreCase(operatorNominalSelected.seq)) {
                    sel = i;
                    break;
                }
        dialog.setSelectedIndex(sel);

        dialog.show();
    }

    /**
     * Entry point of the buy button. It trims the number and stops with the empty-nominal message
     * before handing over to doSubmit.
     */
    protected void submit() {
        String phone = etPhoneNumber.getText().trim();

        if (operatorNominalSelected == null) {
            SimpleAlertDialog.show(getContext(), "", emptyNominalMessage());
            return;
        }

        doSubmit(phone);
    }

    /**
     * Acts only after a login detour. The flags are copied and cleared first, so one detour
     * produces at most one resumed action, and a pending buy takes priority over a pending instant
     * pay click.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both flags false means no login was pending, so no member request is made.
        if (!loggingForBuy && !loggingForPayInstant) return;
        final boolean done = loggingForBuy;
        final boolean isPayInstant = loggingForPayInstant;
        loggingForBuy = false;
        loggingForPayInstant = false;

        new MemberInfoApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
                MemberInfo prmemberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (prmemberInfo == null || !prmemberInfo.isLogged()) {
                    return;
                }
                if (done) doSubmit(etPhoneNumber.getText());
                else if (isPayInstant) cbCheck.performClick();
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                apiListenerOnCached(basePostApi);
            }
        }).execute();
    }

    /**
     * Overload that submits without preset post data.
     */
    protected void doSubmit(final String phone) {
        doSubmit(phone, null);
    }

    /**
     * A logged-out member is sent to login with loggingForBuy set. Otherwise, once a nominal is
     * chosen, the progress shows and a checked box goes through biodata and OTP, while an
     * unchecked box goes straight to send.
     */
    protected void doSubmit(final String phone, PostData data) {
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            loggingForBuy = true;
            LoginActivity.open(getContext(), LoginReferrer.PULSE);
            return;
        }

        if (operatorNominalSelected == null) {
            SimpleAlertDialog.show(getContext(), "", emptyNominalMessage());
            return;
        }

        // This progress stays visible until an error, a dialog, the WebView launch or the payment
        // response hides it.
        hcpView.showAnimation();

        if (cbCheck.isChecked()) buyNow(phone, true, false);
        else send(phone, data);
    }

    /**
     * Only the fresh product detail is used, since the cached callback is empty. A result other
     * than "00" shows the server message. A checked box goes to buyNowVerified, and an unchecked
     * box posts the order form to the WebView.
     */
    private void send(final String phone, final PostData prPostData) {
        getProductDetail(new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
                hcpView.hideAnimation();
                SimpleAlertDialog.show(getContext(), getAlertTitle(), message);
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                PulseDetail data = (PulseDetail) result.json;

                if (!"00".equalsIgnoreCase(data.result)) {
                    hcpView.hideAnimation();
                    SimpleAlertDialog.show(getContext(), getAlertTitle(), ConvertUtil.toString(data.msg));
                    return;
                }

                // The instant pay path reaches here from showOTP. The progress stays on until
                // InstantPayApi answers.
                if (cbCheck.isChecked()) buyNowVerified(phone, data);
                else {
                    hcpView.hideAnimation();

                    // start WebView
                    String sms1 = getECouponSms1(phone);
                    String sms2 = getECouponSms2(phone, sms1.length());

                    // Post data supplied by a caller is extended with the fields below; otherwise
                    // a new form is built.
                    PostData postData = prPostData;
                    if(postData == null) postData = new PostData();

                    postData.add("prdNo", data.prdNo);
                    postData.add("mstrPrdNo", data.mstrPrdNo);
                    postData.add("selMthdCd", data.selMthdCd);
                    postData.add("dispCtgrNo", data.dispCtgrNo);
                    postData.add("ldispCtgrNo", data.ldispCtgrNo);
                    postData.add("bsnDealClf", data.bsnDealClf);

                    postData.add("optCnt", "1");

                    postData.add("optionStock", "1");
                    postData.add("selMnbdNo", data.selMnbdNo);
                    postData.add("mobileYn", data.mobileYn);
                    postData.add("iscpn", data.iscpn);
                    postData.add("selStatCd", data.selStatCd);

                    postData.add("dlvDtlsMthdCd", data.dlvDtlsMthdCd);
                    postData.add("dlvMthdCd", data.dlvMthdCd);

                    postData.add("optionStockHid", data.totStock);
                    postData.add("optionStckNo", data.totPrdStckNo);
                    postData.add("optionPrc", data.totPrdPrc);
                    postData.add("prdMinorYn", data.prdMinorYn);
                    postData.add("isFast", "Y");

                    postData.add("isPopup", "N");
                    postData.add("isSSL", "Y");
                    postData.add("selOptCnt", "0");
                    postData.add("insOptCnt", "0");
                    postData.add("authMinor", "true");

                    postData.add("incommingCode", "01");
                    postData.add("prdAppmtDbDlvCd", "01");

                    postData.add("buyerMemNo", "0");
                    postData.add("eCouponSms1", sms1);
                    postData.add("eCouponSms2", sms2);

                    postData.add("server", "real");

                    // The price field goes through a hook, which by default adds selPrc from the
                    // detail.
                    setPriceProduct(postData, data);

                    // Without any context, the WebView is not opened and the form is not cleared;
                    // the progress was already hidden above.
                    Context context = getContext();
                    if (context == null) context = getActivity();
                    if (context == null) return;

                    LogHelper.d("abah post data", postData.toString());
                    // The order sheet URL is opened with the encoded form as its post body.
                    WebViewActivity.open(context, APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetDlvStep.do", "", postData.toString());

                    // The form is reset one second after the WebView opens.
                    hcpView.postDelayed(() -> clear(true), 1000);
                }

            }
        });

        // The analytics event is sent when the request starts, whatever the result.
        HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send("Pulsa Corner", "Beli Sekarang", getGALabel(), System.currentTimeMillis());
    }

    /**
     * Hook for the price fields of the order form.
     */
    protected void setPriceProduct(PostData pPostData, PulseDetail pulseDetail) {
        pPostData.add("selPrc", pulseDetail.selPrc);
    }

    /**
     * Reads operatorNominalSelected.seq, so callers must have checked that a nominal is selected.
     */
    protected void getProductDetail(ApiListener apiListener) {
        PulseDetailApi detailApi = new PulseDetailApi(getContext(), apiListener);
        detailApi.setSeq(operatorNominalSelected.seq);
        detailApi.execute();
    }

    /**
     * Loads the member biodata and passes it to setBiodata. forceRefresh is given to execute, and
     * the re-check after phone verification passes true.
     */
    private void buyNow(final String phone, final boolean showDialog, boolean forceRefresh) {
        hcpView.showAnimation();

        BiodataApi api = new BiodataApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
                hcpView.hideAnimation();
                SimpleAlertDialog.show(getContext(), "", message);
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
                BiodataDetail detail = AppData.getInstance(getContext()).getBiodataDetail();
                setBiodata(detail, showDialog, phone);
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                BiodataDetail data = (BiodataDetail) result.docs;
                setBiodata(data, showDialog, phone);
            }
        });
        // The cached and fresh biodata both end in setBiodata.
        api.execute(forceRefresh);

        HGoogleAnalyticWrapperSingleton.getInstance(getContext()).send("Pulsa Corner", "Beli Sekarang", getGALabel(), System.currentTimeMillis());
    }

    /**
     * A verified phone goes to the OTP dialog. An unverified one hides the progress and, only when
     * showDialog is set, opens phone verification with the two number parts joined by "-". A
     * missing detail shows an error.
     */
    private void setBiodata(BiodataDetail detail, boolean showDialog, final String phone) {
        if (detail != null && detail.details != null) {
            if (detail.details.verified) showOTP(phone);
            else {
                hcpView.hideAnimation();
                if (showDialog) {
                    verificationPhoneDialog(detail.details.memPrtblTlphnNO1 + "-" + detail.details.memPrtblTlphnNO2);
                }
            }
        } else {
            hcpView.hideAnimation();
            SimpleAlertDialog.show(getContext(), "", "Terjadi kesalahan, silahkan diulangi kembali");
        }
    }

    /**
     * An OTP shorter than four characters hides the progress and leaves the dialog open. A longer
     * one closes the dialog and calls send, whose response goes to buyNowVerified because the box
     * is still checked.
     */
    private void showOTP(String phone) {
        InstantPaymentOTPDialog dialog = new InstantPaymentOTPDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setPhone(phone);
        dialog.setListener(otp -> {
            if (otp == null || otp.length() < 4) {
                hcpView.hideAnimation();
            } else {
                dialog.dismiss();
                send(phone, null);
            }
        });
        dialog.show();
    }

    /**
     * Needs the cached biodata for the buyer member number. It builds the payment parameters from
     * the product detail, splits the number as send does, applies the extra-parameter hook and
     * executes.
     */
    private void buyNowVerified(String tujuan, PulseDetail pulseDetail) {
        BiodataDetail biodataDetail = AppData.getInstance(getContext()).getBiodataDetail();
        if (biodataDetail == null || biodataDetail.details == null) {
            hcpView.hideAnimation();
            SimpleAlertDialog.show(getContext(), "", "Terjadi kesalahan. Silahkan coba lagi");
            return;
        }

        // Same prefix and suffix split as the WebView path, through the overridable SMS hooks.
        String sms1 = getECouponSms1(tujuan);

        InstantPayApi instantPayApi = new InstantPayApi(getContext(), new ApiListener() {

            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
                hcpView.hideAnimation();
                SimpleAlertDialog.show(getContext(), "", message);
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                hcpView.hideAnimation();
                InstantPay payInfo = (InstantPay) result.json;
                // A missing body shows a system error. A result other than "00" shows the server
                // message. Otherwise the success dialog opens and the form is cleared.
                if (payInfo == null) {
                    SimpleAlertDialog.show(getContext(), "", "Ada kesalahan sistem. Silahkan hubungi customer service kami.");
                    return;
                }
                if (!"00".equalsIgnoreCase(payInfo.result)) {
                    SimpleAlertDialog.show(getContext(), "", payInfo.msg);
                    return;
                }
                showMessage(payInfo);
            }
        });


        instantPayApi.addParam("prdNo", pulseDetail.prdNo);
        instantPayApi.addParam("mstrPrdNo", pulseDetail.mstrPrdNo);
        instantPayApi.addParam("selMthdCd", pulseDetail.selMthdCd);
        instantPayApi.addParam("dispCtgrNo", pulseDetail.dispCtgrNo);
        instantPayApi.addParam("ldispCtgrNo", pulseDetail.ldispCtgrNo);
        instantPayApi.addParam("bsnDealClf", pulseDetail.bsnDealClf);

        instantPayApi.addParam("optCnt", "1");

        instantPayApi.addParam("optionStock", "1");
        instantPayApi.addParam("selOptCnt", "0");
        instantPayApi.addParam("insOptCnt", "0");

        instantPayApi.addParam("selMnbdNo", pulseDetail.selMnbdNo);
        instantPayApi.addParam("mobileYn", pulseDetail.mobileYn);
        instantPayApi.addParam("selPrc", pulseDetail.selPrc);
        instantPayApi.addParam("iscpn", pulseDetail.iscpn);
        instantPayApi.addParam("selStatCd", pulseDetail.selStatCd);

        instantPayApi.addParam("optionStckNo", pulseDetail.optionStckNo);
        instantPayApi.addParam("optionPrc", pulseDetail.optionPrc);

        instantPayApi.addParam("dlvDtlsMthdCd", pulseDetail.dlvDtlsMthdCd);
        instantPayApi.addParam("dlvMthdCd", pulseDetail.dlvMthdCd);

        instantPayApi.addParam("optionStockHid", pulseDetail.totStock);
        instantPayApi.addParam("optionStckNo", pulseDetail.totPrdStckNo);
        instantPayApi.addParam("optionPrc", pulseDetail.totPrdPrc);
        instantPayApi.addParam("prdMinorYn", pulseDetail.prdMinorYn);
        instantPayApi.addParam("isFast", "Y");

        instantPayApi.addParam("isPopup", "N");
        instantPayApi.addParam("isSSL", "Y");

        instantPayApi.addParam("authMinor", "true");

        instantPayApi.addParam("server", "real");

        instantPayApi.addParam("incommingCode", "01");
        instantPayApi.addParam("prdAppmtDbDlvCd", "01");
        // The member number comes from the biodata, where the WebView path sends "0".
        instantPayApi.addParam("buyerMemNo", biodataDetail.details.memNO);
        instantPayApi.addParam("eCouponSms1", sms1);
        instantPayApi.addParam("eCouponSms2", getECouponSms2(tujuan, sms1.length()));
        // Marks the order as instant pay with an already verified phone.
        instantPayApi.addParam("payInstantYN", "Y");

        instantPayApi.addParam("phoneVerifiedYN", "Y");

        setExtraBuyParam(instantPayApi, pulseDetail);

        instantPayApi.execute();
    }

    /**
     * Hook for subclasses to add request parameters before the payment executes; the default adds
     * none.
     */
    protected void setExtraBuyParam(InstantPayApi api, PulseDetail pulseDetail) {

    }

    /**
     * prdGroup picks the message and the label. "100" and "200" use operator SMS messages, "300"
     * uses a token message with its own label, "400" to "600" point to the member page, and any
     * other value gets no message and an empty label.
     */
    private void showMessage(InstantPay instantPay) {
        boolean pulsa = "100".equalsIgnoreCase(instantPay.prdGroup);
        String message = "";
        String label = "Nomor Telepon";

        if (pulsa) {
            message = "Anda akan menerima SMS dari operator anda jika pulsa telah berhasil terisi.";
        } else if ("200".equalsIgnoreCase(instantPay.prdGroup)) {
            message = "Anda akan menerima SMS dari operator anda jika paket data telah berhasil terisi";
        } else if ("300".equalsIgnoreCase(instantPay.prdGroup)) {
            message = "Anda akan menerima nomor token PLN melalui SMS dari quasalix atau melalui halaman my quasalix";
            label = "Nomor Akun PLN";
        } else if ("400".equalsIgnoreCase(instantPay.prdGroup)
                || "500".equalsIgnoreCase(instantPay.prdGroup)
                || "600".equalsIgnoreCase(instantPay.prdGroup)) {
            message = "Anda dapat memeriksa detail informasi pesanan/pembayaran anda di halaman My quasalix.";
        } else {
            label = "";
        }

        InstantPaymentSuccessDialog dialog = new InstantPaymentSuccessDialog(getContext());
        dialog.setCancelable(false);
        dialog.setData(instantPay);
        dialog.setMessage(message);
        dialog.setOrderType(label);

        // The window attributes are copied before show, widened to full width, and applied after
        // show.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);

        // clear data
        clear(true);
    }

    /**
     * Overridable SMS split; by default sms1 is the number prefix and sms2 the rest after sms1's
     * length.
     */
    protected String getECouponSms1(String tujuan) {
        return getPrefix(tujuan);
    }

    protected String getECouponSms2(String tujuan, int sms1Len) {
        return getSuffix(tujuan, sms1Len);
    }


    /**
     * After the 62-to-0 rewrite, "999" numbers give "999", numbers shorter than four characters
     * give an empty prefix, and all others give their first four characters. For example, "081"
     * gives "", and the suffix is then all of "081".
     */
    private String getPrefix(String phone) {
        String preFix = phone.replaceFirst("^62", "0");

        if (preFix.startsWith("999")) return "999";

        if (preFix.length() < 4) return "";
        return phone.replaceFirst("^62", "0").substring(0, 4);
    }

    /**
     * Cuts the rewritten number at prefixLen; the prefix lengths from getPrefix never exceed that
     * number's length.
     */
    private String getSuffix(String phone, int prefixLen) {
        return phone.replaceFirst("^62", "0").substring(prefixLen);
    }

    /**
     * Does nothing without a pager. The refresh flag is passed to execute, and both results go to
     * the banner drawData.
     */
    private void getBanner(boolean refresh) {
        if (bannerPagerView == null)
            return;

        PulsaBannerApi api = new PulsaBannerApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi basePostApi, String message) {
                // The error message appears only during a pull-to-refresh; the refresh indicator
                // is always turned off.
                if (isRefreshing()) showMessageErrorView(R.string.update_failed);
                setRefreshView(false);
            }

            @Override
            public void apiListenerOnCached(BaseApi basePostApi) {
                CloseConfirmBanner bannerModel = AppData.getInstance(getContext()).getPulsaBanner();
                drawData(bannerModel);
            }

            @Override
            public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
                CloseConfirmBanner bannerModel = (CloseConfirmBanner) result.docs;
                drawData(bannerModel);
            }
        });
        api.execute(refresh);
    }

    /**
     * The pager is shown only when the banner list has entries and is hidden otherwise.
     */
    private void drawData(CloseConfirmBanner data) {
        setRefreshView(false);
        if (bannerPagerView == null)
            return;

        if (data != null && data.banner != null && data.banner.size() != 0) {
            bannerPagerView.setVisibility(View.VISIBLE);
            bannerPagerView.resize(data.banner);
        } else bannerPagerView.setVisibility(View.GONE);
    }

    /**
     * Shows the instant pay help layout in an alert; its close view dismisses the alert.
     */
    private void showInfo() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.layout_info_instant_payment, null);
        View flClose = view.findViewById(R.id.flClose);
        alertDialog.setView(view);
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        flClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Marks that a logged-in history request has been started, so start does not repeat it.
     */
    private boolean histChecked;

    /**
     * Needs the cached biodata for the member ID shown in the dialog.
     */
    private void verificationPhoneDialog(final String phone) {
        BiodataDetail biodataDetail = AppData.getInstance(getContext()).getBiodataDetail();
        if (biodataDetail == null) return;

        PhoneVerificationDialog phoneVerificationDialog = new PhoneVerificationDialog(getContext(), R.style.Theme_FullDialog);
        // Any dismissal, whether verified or cancelled, re-checks the biodata with forceRefresh
        // and showDialog false, so an account still unverified does not reopen the dialog.
        phoneVerificationDialog.setOnDismissListener(dialog -> buyNow(phone, false, true));
        phoneVerificationDialog.setEmail(biodataDetail.details.memID);
        phoneVerificationDialog.setCanceledOnTouchOutside(true);
        phoneVerificationDialog.setCancelable(true);
        phoneVerificationDialog.setPhone(phone);
        phoneVerificationDialog.setTitle(getString(R.string.phone_verification));
        phoneVerificationDialog.show();
    }

    /**
     * Background chain: after an operator request, it reads the operator cached under the
     * request's opCode parameter and starts a nominal request with no listener for its first
     * operator.
     */
    protected ApiListener apiListenerBackground = new ApiListener() {
        @Override
        public void apiListenerOnError(BaseApi basePostApi, String message) {

        }

        @Override
        public void apiListenerOnCached(BaseApi basePostApi) {
            String opCode = ConvertUtil.toString(basePostApi.getParam("opCode"));

            OperatorDetail operators = AppData.getInstance(getContext()).getOperatorPulse(opCode);
            if (operators == null || operators.operatorList == null || operators.operatorList.size() == 0)
                return;

            Operator operator = operators.operatorList.get(0);
            OperatorNominalApi api = new OperatorNominalApi(getContext(), null);
            api.setOperator(operator.operator);
            api.execute();
        }

        @Override
        public void apiListenerOnResponse(BaseApi basePostApi, ApiResponse result) {
            apiListenerOnCached(basePostApi);
        }
    };

    /**
     * Operator request bound to the background listener, for callers that preload nominals without
     * touching the form.
     */
    protected OperatorApi createOperatorApiBackground() {
        return new OperatorApi(getContext(), apiListenerBackground);
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Granting the permission opens the picker; a denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CONTACT: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showContactPhone();
                }
                return;
            }
        }
    }

    /**
     * Default text hooks for the top-up form; subclasses return their own strings.
     */
    protected String getInputHint() {
        return "Nomor Tujuan";
    }

    protected String getNominalHint() {
        return "Pilih Nominal";
    }

    protected String getNominalDialogTitle() {
        return "Pilih Nominal";
    }

    /**
     * Returning false lets the back press go on to the default handling.
     */
    @Override
    public boolean back() {
        return false;
    }

    protected String getGALabel() {
        return "Pulsa";
    }

    /**
     * Key into the number history map; a null value turns off history loading in start.
     */
    protected String groupId() {
        return "100";
    }

    protected String hintNominal() {
        return "Pilih Nominal";
    }

    @Override
    public String getTitle() {
        return "Isi Pulsa";
    }

    protected String emptyNominalMessage() {
        return "Silahkan Pilih Nominal.";
    }

    protected String emptyPhoneMessage() {
        return "Masukkan No Handphone Anda.";
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pulse;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    protected String getFeeLabel() {
        return "Harga Pulsa";
    }

    protected String getAlertTitle() {
        return "Isi Pulsa";
    }
}
