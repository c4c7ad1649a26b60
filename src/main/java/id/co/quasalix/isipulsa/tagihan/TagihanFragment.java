/*
 * Adapts the DonationFragment purchase screen to bill payment, reusing its dropdowns, number field
 * and submit flow. Provider and option lists come from TagihanProviderApi and
 * TagihanProvideDetailApi, either fresh or from AppData, and the two drawData overloads map them
 * into Operator and OperatorNominal entries. On submit the customer number is checked against a
 * minimum length, and the selected option's group (and, for group "804", its name) picks one of
 * six bill lookups. Each lookup packs the serialized request, the serialized response data, the
 * sign key and amounts into a PostData and hands it to doSubmit with the trimmed number. The
 * product-detail and buy overrides all read operatorNominalSelected, the same selection submit
 * checks first.
 */
package id.co.quasalix.isipulsa.tagihan;

import android.text.Editable;
import android.view.View;

import com.google.gson.Gson;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.isipulsa.api.BillerProductForPaymentApi;
import id.co.quasalix.isipulsa.api.InstantPayApi;
import id.co.quasalix.isipulsa.api.Operator;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorNominal;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.PostPaidBPJSReqData;
import id.co.quasalix.isipulsa.api.PostPaidCBNReqData;
import id.co.quasalix.isipulsa.api.PostPaidMobileReqData;
import id.co.quasalix.isipulsa.api.PostPaidPDAMReqData;
import id.co.quasalix.isipulsa.api.PostPaidPLNReqData;
import id.co.quasalix.isipulsa.api.PulseDetail;
import id.co.quasalix.isipulsa.api.TagihanBPJS;
import id.co.quasalix.isipulsa.api.TagihanBPJSApi;
import id.co.quasalix.isipulsa.api.TagihanCBN;
import id.co.quasalix.isipulsa.api.TagihanCBNApi;
import id.co.quasalix.isipulsa.api.TagihanMobile;
import id.co.quasalix.isipulsa.api.TagihanMobileApi;
import id.co.quasalix.isipulsa.api.TagihanPDAM;
import id.co.quasalix.isipulsa.api.TagihanPDAMApi;
import id.co.quasalix.isipulsa.api.TagihanPLN;
import id.co.quasalix.isipulsa.api.TagihanPLNApi;
import id.co.quasalix.isipulsa.api.TagihanProvideDetailApi;
import id.co.quasalix.isipulsa.api.TagihanProvider;
import id.co.quasalix.isipulsa.api.TagihanProviderApi;
import id.co.quasalix.isipulsa.api.TagihanProviderDetail;
import id.co.quasalix.isipulsa.api.TagihanProviderDetailItem;
import id.co.quasalix.isipulsa.api.TagihanProviderItem;
import id.co.quasalix.isipulsa.api.TagihanTelkomApi;
import id.co.quasalix.isipulsa.donation.DonationFragment;

import java.util.LinkedList;
import java.util.Locale;

/**
 * Fields used here, such as ddKindVoucher, ddNominal, operatorNominalSelected, hcpView,
 * etPhoneNumber, tvBuyNow and ivClear, are inherited from DonationFragment; this class supplies
 * bill-specific data sources, validation and payloads.
 */
public class TagihanFragment extends DonationFragment {

    @Override
    protected void showConditionDialog() {
        // A new TagihanCondDialog is built and shown on every call.
        TagihanCondDialog dialog = new TagihanCondDialog(getContext());
        dialog.show();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tagihan;
    }

    @Override
    protected String getGALabel() {
        return "Tagihan";
    }

    @Override
    protected String getKindVoucherHint() {
        return "Jenis Tagihan";
    }

    @Override
    protected String getInputHint() {
        // Every bill lookup reads this same field as the customer, meter, mobile or member number.
        return "Masukkan nomor Pelanggan";
    }

    /**
     * The minimum is compared against the trimmed input in both submit and actionAfterTextChanged;
     * for example "123" is rejected and "1234" passes.
     */
    protected int getMinNoPelanggan() {
        return 4;
    }

    /**
     * Built from getMinNoPelanggan so the text follows the minimum; with the value 4 it ends in
     * "adalah 4 angka."
     */
    protected String getMinNoPelangganError() {
        return "Minimum nomor pelanggan adalah " + getMinNoPelanggan() + " angka.";
    }

    @Override
    protected OperatorApi getOperatorApi(final String wps, final boolean activeList, final boolean showNominal) {
        // Builds the provider-list API without executing it; wps and activeList are not used, only
        // showNominal is passed on. The cached and the fresh path both end in the same drawData
        // overload, so the list is built the same way whichever arrives.
        return new TagihanProviderApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // The spinner on the provider dropdown is stopped before the message, and
                // voucherGameProviders keeps whatever it held before.
                ddKindVoucher.hideProgress();
                showMessageErrorView("Gagal mengambil informasi provider taguhan. Silahkan cek kondisi jaringan dan coba lagi.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // On the cached path the list is read back from AppData instead of from a response
                // object.
                TagihanProvider cacheData = AppData.getInstance(getContext()).getTagihanProvider();
                drawData(cacheData, showNominal);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                drawData((TagihanProvider) response.json, showNominal);
            }
        });
    }

    @Override
    protected OperatorNominalApi getOperatorNominalApi(final String group, final boolean activeList, final boolean showNominal) {
        // Builds the option-list API for one provider group. group is captured by the listener so
        // both the cached read and drawData tag every option with it, and that tag later decides
        // the bill route in submit. activeList is not used.
        return new TagihanProvideDetailApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // Only the option spinner is stopped; no message is shown and operatorNominals
                // keeps its earlier contents.
                ddNominal.hideProgress();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // Cached options are stored per group in AppData, so the same group key must be
                // used to read them back.
                TagihanProviderDetail cacheData = AppData.getInstance(getContext()).getTagihanDetailProvider(group);
                drawData(cacheData, group, showNominal);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                drawData((TagihanProviderDetail) response.json, group, showNominal);
            }
        });
    }

    /**
     * A null response, null list or empty list returns after stopping the spinner and leaves
     * voucherGameProviders untouched; otherwise the field is replaced by a new list, not appended
     * to.
     */
    private void drawData(TagihanProvider apiRes, boolean showNominal) {
        ddKindVoucher.hideProgress();

        if (apiRes == null || apiRes.billList == null || apiRes.billList.size() == 0) return;

        voucherGameProviders = new LinkedList<>();
        for (TagihanProviderItem item : apiRes.billList) {
            Operator operator = new Operator();
            // companyCode is written to both operator and group, so the two fields of each entry
            // always hold the same value.
            operator.operator = item.companyCode;
            operator.group = item.companyCode;
            operator.operatorNm = item.companyName;
            voucherGameProviders.add(operator);
        }

        // With showNominal false the list is only stored and not shown.
        if (showNominal) {
            showProviders(voucherGameProviders);
        }
    }

    /**
     * Unlike the provider overload, an empty billOptionList is not treated as missing: it yields
     * an empty operatorNominals that is still shown when showNominal is set. Only a null response
     * or null list returns early.
     */
    private void drawData(TagihanProviderDetail apiRes, String group, boolean showNominal) {
        ddNominal.hideProgress();
        if (apiRes == null || apiRes.billOptionList == null) return;
        operatorNominals = new LinkedList<>();
        for (TagihanProviderDetailItem item: apiRes.billOptionList) {
            final OperatorNominal operatorNominal = new OperatorNominal();
            // group comes from the request, not the item, and is what submit switches on; operator
            // becomes the code parameter of the bill lookup, while seq feeds getProductDetail and
            // the buy parameters.
            operatorNominal.group = group;
            operatorNominal.operator = item.providerCD;
            operatorNominal.prdNo = item.prdNo;
            operatorNominal.seq = item.prdPlsSeq;
            // prdNm fills both option and tagihanName: option is split for the month in the "801"
            // route and sent as tagihanTitle2, while tagihanName is matched exactly in the "804"
            // route.
            operatorNominal.option = item.prdNm;
            operatorNominal.tagihanCode = item.companyCode;
            operatorNominal.tagihanName = item.prdNm;
            operatorNominals.add(operatorNominal);
        }
        if (showNominal) showNominal();
    }

    @Override
    protected void submit() {
        // Validation runs in order (option selected, number not empty, number long enough) and
        // stops at the first failure with an alert. Only after all three pass is one bill lookup
        // started; the lookup's response, not this method, leads to doSubmit.
        if(operatorNominalSelected == null) {
            SimpleAlertDialog.show(getContext(), "", emptyNominalMessage());
            return;
        }

        // The trimmed number is what doSubmit receives later; each lookup below is instead passed
        // etPhoneNumber.getText() read again, which is not trimmed here.
        final String phone4Pay = etPhoneNumber.getText().trim();
        if (phone4Pay.length() == 0) {
            SimpleAlertDialog.show(getContext(), "", emptyPhoneMessage());
            // Focus goes back to the number field so the user can correct it right away.
            etPhoneNumber.getEditText().requestFocus();
            return;
        }
        if (phone4Pay.length() < getMinNoPelanggan()) {
            SimpleAlertDialog.show(getContext(), "", getMinNoPelangganError());
            etPhoneNumber.getEditText().requestFocus();
            return;
        }

        // The group set by the option drawData picks the lookup; a group outside "800" to "804"
        // starts nothing and the method just returns.
        switch (operatorNominalSelected.group){
            case "800":
                getPlnBill(phone4Pay, etPhoneNumber.getText(), operatorNominalSelected.operator);
                break;
            case "801":
                // The first space-separated word of the option text is used as the month; an
                // option "3 X" yields "3", and an option with no space yields its whole text.
                String month = operatorNominalSelected.option.split(" ")[0].trim();
                getBPJSBill(phone4Pay, etPhoneNumber.getText(), month, operatorNominalSelected.operator);
                break;
            case "802":
                getPDAMBill(phone4Pay, etPhoneNumber.getText(), operatorNominalSelected.operator);
                break;
            case "803":
                getMobileBill(phone4Pay, etPhoneNumber.getText(), operatorNominalSelected.operator);
                break;
            case "804":
                // Inside group "804" the option name, not a code, chooses between the two lookups;
                // the match is exact and case-sensitive, and any other name starts nothing.
                switch (operatorNominalSelected.tagihanName) {
                    case "IndiHome":
                        getTelkomBill(phone4Pay, etPhoneNumber.getText(), operatorNominalSelected.operator);
                        break;
                    case "CBN":
                        getCBNBill(phone4Pay, etPhoneNumber.getText(), operatorNominalSelected.operator);
                        break;
                }
        }

    }

    private void getTelkomBill(final String phone4Pay, final String pdamNo, final String pdamFuncCode) {
        // The animation starts before the request and is stopped in every branch of the response
        // and error callbacks below, each time before any message or doSubmit.
        hcpView.showAnimation();
        TagihanTelkomApi api = new TagihanTelkomApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // The response is read as TagihanCBN, the same type getCBNBill uses. This route
                // takes the amount and period from the telkom-prefixed fields and also sends
                // intLembarTagihan and intDetail from desc.
                TagihanCBN apiRes = (TagihanCBN) response.json;

                // There are three outcomes: no parsed body shows the generic network message, a
                // body without data shows the server's errCd and errMsg joined as "code: message",
                // and only a body with data goes on to payment.
                if (apiRes == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
                } else if (apiRes.data == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView(String.format(Locale.getDefault(),"%s: %s", apiRes.errCd, apiRes.errMsg));
                } else {
                    // The request is rebuilt as an object and serialized with Gson beside the
                    // serialized response data and the signKey, so doSubmit gets both what was
                    // asked and what was answered.
                    PostPaidCBNReqData req = new PostPaidCBNReqData();
                    req.customerNo = pdamNo;
                    req.code = pdamFuncCode;

                    PostData postData = new PostData();
                    postData.add("postpaid_reqData", new Gson().toJson(req));
                    postData.add("postpaid_resData", new Gson().toJson(apiRes.data));
                    postData.add("postpaid_signKey", apiRes.signKey);
                    postData.add("mobilePulsaResCd", apiRes.data.mobilePulsaResCd);
                    postData.add("mobilePulsaResMsg", apiRes.data.mobilePulsaResMsg);
                    // The flags isTagihan, isInternet, isIntBillExist and isTELKOM mark this
                    // payload; getCBNBill sends the same set with isCBN in place of isTELKOM.
                    postData.add("isTagihan", "Y");
                    postData.add("isInternet", "Y");
                    postData.add("isIntBillExist", "Y");
                    postData.add("isTELKOM", "Y");
                    postData.add("tagihan_trId", apiRes.data.trId);
                    postData.add("tagihan_refId", apiRes.data.refId);
                    postData.add("intCustomerName", apiRes.data.customerName);
                    postData.add("intCustomerNo", apiRes.data.customerNo);
                    postData.add("intBillAmount", apiRes.data.telkomBillAmount);
                    postData.add("intBillPeriod", apiRes.data.telkomBillPeriod);
                    // billFinalTotalAmout is sent twice, here under the route-specific key and at
                    // the end under billFinalTotalAmount, which every lookup sets.
                    postData.add("intBillFinalTotalAmount", apiRes.data.billFinalTotalAmout);
                    postData.add("intLembarTagihan", apiRes.data.desc.jumlahTagihan);
                    postData.add("intBillAdmin", apiRes.data.intBillAdminFee);
                    postData.add("intProvider", apiRes.data.commands);
                    // The tagihan list in desc is serialized to a JSON string so it fits into one
                    // PostData value.
                    postData.add("intDetail", new Gson().toJson(apiRes.data.desc.tagihan));
                    postData.add("deductedBalance",apiRes.data.deductedBalance);
                    postData.add("billFinalTotalAmount",apiRes.data.billFinalTotalAmout);

                    hcpView.hideAnimation();
                    // doSubmit receives the trimmed number together with the assembled payload.
                    doSubmit(phone4Pay, postData);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
            }
        });
        // The raw number and the option's operator code go out as the customerNo and code
        // parameters; execute then runs the request and the listener above receives the outcome.
        api.addParam("customerNo", pdamNo);
        api.addParam("code", pdamFuncCode);
        api.execute();
    }

    //Tagihan CBN
    private void getCBNBill(final String phone4Pay, final String pdamNo, final String pdamFuncCode) {
        // Same flow as getTelkomBill but through TagihanCBNApi: the payload is flagged isCBN and
        // takes its amount and period from intBillAmount and intBillPeriod, without the sheet
        // count or the desc detail.
        hcpView.showAnimation();
        TagihanCBNApi api = new TagihanCBNApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                TagihanCBN apiRes = (TagihanCBN) response.json;

                if (apiRes == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
                } else if (apiRes.data == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView(String.format(Locale.getDefault(),"%s: %s", apiRes.errCd, apiRes.errMsg));
                } else {
                    PostPaidCBNReqData req = new PostPaidCBNReqData();
                    req.customerNo = pdamNo;
                    req.code = pdamFuncCode;

                    PostData postData = new PostData();
                    postData.add("postpaid_reqData", new Gson().toJson(req));
                    postData.add("postpaid_resData", new Gson().toJson(apiRes.data));
                    postData.add("postpaid_signKey", apiRes.signKey);
                    postData.add("mobilePulsaResCd", apiRes.data.mobilePulsaResCd);
                    postData.add("mobilePulsaResMsg", apiRes.data.mobilePulsaResMsg);
                    postData.add("isTagihan", "Y");
                    postData.add("isInternet", "Y");
                    postData.add("isIntBillExist", "Y");
                    postData.add("isCBN", "Y");
                    postData.add("tagihan_trId", apiRes.data.trId);
                    postData.add("tagihan_refId", apiRes.data.refId);
                    postData.add("intCustomerName", apiRes.data.customerName);
                    postData.add("intCustomerNo", apiRes.data.customerNo);
                    postData.add("intBillAmount", apiRes.data.intBillAmount);
                    postData.add("intBillFinalTotalAmount", apiRes.data.billFinalTotalAmout);
                    postData.add("intBillAdmin", apiRes.data.intBillAdminFee);
                    postData.add("intProvider", apiRes.data.commands);
                    postData.add("deductedBalance",apiRes.data.deductedBalance);
                    postData.add("intBillPeriod",apiRes.data.intBillPeriod);
                    postData.add("billFinalTotalAmount",apiRes.data.billFinalTotalAmout);

                    hcpView.hideAnimation();
                    doSubmit(phone4Pay, postData);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
            }
        });
        // The parameter names match getTelkomBill; only the API class and the response fields used
        // differ.
        api.addParam("customerNo", pdamNo);
        api.addParam("code", pdamFuncCode);
        api.execute();
    }

    //Tagihan Mobile
    private void getMobileBill(final String phone4Pay, final String pdamNo, final String pdamFuncCode) {
        // Looks up the bill through TagihanMobileApi with the number sent as mobileNo rather than
        // customerNo; the payload uses mobile-prefixed keys and the flags isMobile and
        // isMobileBillExist.
        hcpView.showAnimation();
        TagihanMobileApi api = new TagihanMobileApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                TagihanMobile apiRes = (TagihanMobile) response.json;

                if (apiRes == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
                } else if (apiRes.data == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView(String.format(Locale.getDefault(),"%s: %s", apiRes.errCd, apiRes.errMsg));
                } else {
                    // PostPaidMobileReqData holds the number as mobileNo, matching the mobileNo
                    // parameter added below, so the serialized request mirrors what was sent.
                    PostPaidMobileReqData req = new PostPaidMobileReqData();

                    req.mobileNo = pdamNo;
                    req.code = pdamFuncCode;

                    PostData postData = new PostData();
                    postData.add("postpaid_reqData", new Gson().toJson(req));
                    postData.add("postpaid_resData", new Gson().toJson(apiRes.data));
                    postData.add("postpaid_signKey", apiRes.signKey);

                    postData.add("mobilePulsaResCd", apiRes.data.mobilePulsaResCd);
                    postData.add("mobilePulsaResMsg", apiRes.data.mobilePulsaResMsg);
                    postData.add("isTagihan", "Y");
                    postData.add("isMobile", "Y");
                    postData.add("isMobileBillExist", "Y");
                    postData.add("tagihan_trId", apiRes.data.trId);
                    postData.add("tagihan_refId", apiRes.data.refId);
                    // Name and number are taken from the response rather than from the input, so
                    // the payload carries what the server matched.
                    postData.add("mobileMemberName", apiRes.data.memberNameMobile);
                    postData.add("mobileNo", apiRes.data.mobileNo);
                    postData.add("mobileBillAmount", apiRes.data.mobileBillAmount);
                    postData.add("mobileBillFinalTotalAmount", apiRes.data.billFinalTotalAmout);
                    postData.add("mobileBillAdmin", apiRes.data.mobileBillAdminFee);
                    postData.add("mobileProviderCD", apiRes.data.commands);
                    postData.add("deductedBalance",apiRes.data.deductedBalance);
                    postData.add("mobileBillPeriod",apiRes.data.mobileBillPeriod);
                    postData.add("billFinalTotalAmount",apiRes.data.billFinalTotalAmout);
                    // The sheet count comes from desc, as intLembarTagihan does in getTelkomBill.
                    postData.add("mobileLembarTagihan",apiRes.data.desc.jumlahTagihan);


                    hcpView.hideAnimation();
                    doSubmit(phone4Pay, postData);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
            }
        });
        api.addParam("mobileNo", pdamNo);
        api.addParam("code", pdamFuncCode);
        api.execute();
    }

    //Tagihan PDAM
    private void getPDAMBill(final String phone4Pay, final String pdamNo, final String pdamFuncCode) {

        // Looks up the bill through TagihanPDAMApi with the number sent as pdamMeterNo; besides
        // the shared fields, the payload adds the name, sheet count and serialized bill list from
        // desc.
        hcpView.showAnimation();
        TagihanPDAMApi api = new TagihanPDAMApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

                TagihanPDAM apiRes = (TagihanPDAM) response.json;
                if (apiRes == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
                } else if (apiRes.data == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView(String.format(Locale.getDefault(),"%s: %s", apiRes.errCd, apiRes.errMsg));
                } else {
                    PostPaidPDAMReqData req = new PostPaidPDAMReqData();

                    req.pdamMeterNo = pdamNo;
                    req.code = pdamFuncCode;
                    PostData postData = new PostData();
                    postData.add("postpaid_reqData", new Gson().toJson(req));
                    postData.add("postpaid_resData", new Gson().toJson(apiRes.data));
                    postData.add("postpaid_signKey", apiRes.signKey);
                    postData.add("mobilePulsaResCd", apiRes.data.mobilePulsaResCd);
                    postData.add("mobilePulsaResMsg", apiRes.data.mobilePulsaResMsg);
                    // This is the only lookup that also sends the option's operator code outside
                    // the serialized request.
                    postData.add("pdamCompCD_mobilePulsa", pdamFuncCode);
                    postData.add("isTagihan", "Y");
                    postData.add("isPDAM", "Y");
                    postData.add("isPDAMBillExist", "Y");
                    postData.add("tagihan_trId", apiRes.data.trId);
                    postData.add("tagihan_refId", apiRes.data.refId);
                    postData.add("pdamMeterName", apiRes.data.pdamMeterName);
                    postData.add("pdamMeterNo", apiRes.data.pdamMeterNo);
                    postData.add("pdamBillAmount", apiRes.data.pdamBillAmount);
                    postData.add("pdamBillFinalTotalAmount", apiRes.data.billFinalTotalAmout);
                    postData.add("pdamName", apiRes.data.desc.pdamName);
                    postData.add("pdamLembarTagihan", apiRes.data.desc.lembarTagihan);
                    // The bill list is serialized to a JSON string so it fits into one PostData
                    // value.
                    postData.add("pdamDetail", new Gson().toJson(apiRes.data.desc.bill));
                    postData.add("pdamBillAdmin", apiRes.data.pdamBillAdminFee);
                    postData.add("deductedBalance",apiRes.data.deductedBalance);
                    postData.add("pdamBillPeriod", apiRes.data.pdamBillPeriod);
                    postData.add("billFinalTotalAmount",apiRes.data.billFinalTotalAmout);

                    hcpView.hideAnimation();
                    doSubmit(phone4Pay, postData);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
            }
        });
        api.addParam("pdamMeterNo", pdamNo);
        api.addParam("code", pdamFuncCode);
        api.execute();
    }

    //Tagihan BPJS
    private void getBPJSBill(final String phone4Pay, final String noBPJS, final String month, final String funcCode) {
        // Takes the month that submit cut from the option text as an extra argument; it is sent as
        // the month parameter and kept in the serialized request, while bpjsPeriode in the payload
        // comes from the response's month.
        hcpView.showAnimation();
        TagihanBPJSApi api = new TagihanBPJSApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                TagihanBPJS apiRes = (TagihanBPJS) response.json;
                if (apiRes == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
                } else if (apiRes.data == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView(String.format(Locale.getDefault(),"%s: %s", apiRes.errCd, apiRes.errMsg));
                } else {
                    // Unlike the other lookups, the request object holds three fields, matching
                    // the three parameters added below.
                    PostPaidBPJSReqData req = new PostPaidBPJSReqData();
                    req.code = funcCode;
                    req.month = month;
                    req.noBpjs = noBPJS;

                    PostData postData = new PostData();
                    postData.add("postpaid_reqData", new Gson().toJson(req));
                    postData.add("postpaid_resData", new Gson().toJson(apiRes.data));
                    postData.add("postpaid_signKey", apiRes.signKey);
                    postData.add("mobilePulsaResCd", apiRes.data.mobilePulsaResCd);
                    postData.add("mobilePulsaResMsg", apiRes.data.mobilePulsaResMsg);
                    postData.add("isTagihan", "Y");
                    postData.add("isBPJS", "Y");
                    postData.add("isBPJSBillExist", "Y");
                    postData.add("tagihan_trId", apiRes.data.trId);
                    postData.add("tagihan_refId", apiRes.data.refId);
                    postData.add("bpjsMemberName", apiRes.data.memberNameBpjs);
                    postData.add("bpjsNo", apiRes.data.noBpjs);
                    // Branch name, branch code and member count are taken from desc.
                    postData.add("bpjsBranchName", apiRes.data.desc.branchName);
                    postData.add("bpjsBranchCode", apiRes.data.desc.branchCode);
                    postData.add("bpjsPeriode", apiRes.data.month);
                    postData.add("bpjsMemberCount", apiRes.data.desc.jumlahPeserta);
                    postData.add("bpjsBillAmount", apiRes.data.bpjsBillAmount);
                    postData.add("bpjsBillFinalTotalAmount", apiRes.data.billFinalTotalAmout);
                    postData.add("bpjsBillAdmin", apiRes.data.bpjsBillAdminFee);
                    postData.add("deductedBalance",apiRes.data.deductedBalance);
                    postData.add("billFinalTotalAmount",apiRes.data.billFinalTotalAmout);

                    hcpView.hideAnimation();
                    doSubmit(phone4Pay, postData);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
            }
        });
        // noBpjs carries the untrimmed input and month the first word of the selected option.
        api.addParam("noBpjs", noBPJS);
        api.addParam("month", month);
        api.addParam("code", funcCode);
        api.execute();
    }

    //Tagihan PLN
    private void getPlnBill(final String phone4Pay, final String plnMeterNo, final String plnFuncCode) {
        // Looks up the bill through TagihanPLNApi with the number sent as plnMeterNo; the payload
        // adds daya, the sheet count and a serialized tagihan list from desc.
        hcpView.showAnimation();
        TagihanPLNApi api = new TagihanPLNApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                TagihanPLN apiRes = (TagihanPLN) response.json;
                if (apiRes == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
                } else if (apiRes.data == null) {
                    hcpView.hideAnimation();
                    showMessageErrorView(String.format(Locale.getDefault(),"%s: %s", apiRes.errCd, apiRes.errMsg));
                } else {
                    PostPaidPLNReqData req = new PostPaidPLNReqData();
                    req.plnMeterNo = plnMeterNo;
                    req.code = plnFuncCode;

                    // desc.tagihan is serialized before the payload is built and added last, under
                    // plnDetail.
                    String tagihanDetail = new Gson().toJson(apiRes.data.desc.tagihan);

                    PostData postData = new PostData();
                    postData.add("postpaid_reqData", new Gson().toJson(req));
                    postData.add("postpaid_resData", new Gson().toJson(apiRes.data));
                    postData.add("postpaid_signKey", apiRes.signKey);
                    postData.add("mobilePulsaResCd", apiRes.data.mobilePulsaResCd);
                    postData.add("mobilePulsaResMsg", apiRes.data.mobilePulsaResMsg);
                    postData.add("isTagihan", "Y");
                    postData.add("isPLN", "Y");
                    postData.add("isPLNBillExist", "Y");
                    postData.add("tagihan_trId", apiRes.data.trId);
                    postData.add("tagihan_refId", apiRes.data.refId);
                    postData.add("plnMeterNo", apiRes.data.plnMeterNo);
                    postData.add("plnMeterName", apiRes.data.plnMeterName);
                    postData.add("plnBillPeriod", apiRes.data.plnBillPeriod);
                    postData.add("plnDaya", apiRes.data.desc.daya);
                    postData.add("plnBillAmount", apiRes.data.plnBillAmount);
                    postData.add("plnBillFinalTotalAmount", apiRes.data.billFinalTotalAmout);
                    postData.add("plnLembarTagihan", apiRes.data.desc.lembarTagihan);
                    postData.add("plnBillAdmin", apiRes.data.plnBillAdminFee);
                    postData.add("deductedBalance",apiRes.data.deductedBalance);
                    postData.add("billFinalTotalAmount",apiRes.data.billFinalTotalAmout);
                    postData.add("plnDetail", tagihanDetail);

                    hcpView.hideAnimation();
                    doSubmit(phone4Pay, postData);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                showMessageErrorView("Gagal mengambil informasi provider tagihan. Silahkan cek kondisi jaringan dan coba lagi.");
            }
        });
        // The meter number sent is the raw input; the plnMeterNo in the payload is the one
        // returned in the response.
        api.addParam("plnMeterNo", plnMeterNo);
        api.addParam("code", plnFuncCode);
        api.execute();
    }

    @Override
    protected void setPriceProduct(PostData postData, PulseDetail data) {
        // Combines the stock number from the fetched PulseDetail with the selected option's seq,
        // prdNo and option text. operatorNominalSelected is read directly, so a selection must
        // exist when this is called.
        postData.add("prdStckNo", data.prdStckNo);
        postData.add("tagihan_prdplsseq", operatorNominalSelected.seq);
        postData.add("tagihan_prdNo", operatorNominalSelected.prdNo);
        postData.add("tagihanTitle2", operatorNominalSelected.option);
    }

    @Override
    protected void getProductDetail(ApiListener listener) {
        // The product is requested by the selected option's seq, which drawData copied from
        // prdPlsSeq; the caller's listener receives the result.
        BillerProductForPaymentApi api = new BillerProductForPaymentApi(getContext(), listener);
        api.addParam("prdPlsSeq", operatorNominalSelected.seq);
        api.execute();
    }

    @Override
    protected void setExtraBuyParam(InstantPayApi buyApi, PulseDetail data) {
        // Adds the same identifiers as setPriceProduct to the buy request, without the option
        // text.
        buyApi.addParam("prdStckNo", data.prdStckNo);
        buyApi.addParam("tagihan_prdplsseq", operatorNominalSelected.seq);
        buyApi.addParam("tagihan_prdNo", operatorNominalSelected.prdNo);
    }

    @Override
    protected void actionAfterTextChanged(Editable s) {
        // Recomputes two things on each text change it receives: the selected state of the buy
        // button and the visibility of the clear icon.
        final String newText = s.toString();
        // The length is measured on the trimmed text against the same minimum submit accepts.
        // Highlighting also needs a seq on the selected option, which submit does not check.
        tvBuyNow.setSelected(newText.trim().length() >= getMinNoPelanggan() && operatorNominalSelected != null && operatorNominalSelected.seq != null);
        // The clear icon uses the untrimmed length, so a focused field holding "   " shows it
        // (length 3) while the buy button stays unselected (trimmed length 0). When the field
        // loses focus the icon is hidden whatever it contains.
        if (etPhoneNumber.hasFocus()) {
            ivClear.setVisibility(etPhoneNumber.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
        else{
            ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected String hintNominal() {
        // Returns the same text as getKindVoucherHint.
        return "Jenis Tagihan";
    }

    @Override
    protected String getNominalDialogTitle() {
        return "Pilih";
    }

    @Override
    protected String emptyNominalMessage() {
        // Shown by submit as the first check when no option is selected.
        return "Silahkan Pilih Detail";
    }

    @Override
    protected String getNominalHint() {
        return "Pilih";
    }

    @Override
    protected String getOperatorDialogTitle() {
        return "Pilih Jenis Tagihan";
    }
}
