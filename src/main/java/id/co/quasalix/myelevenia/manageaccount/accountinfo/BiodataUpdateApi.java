/*
 * Builds and posts the member edit form. The constructor adds reAuth. setData copies every profile
 * field into form params, with booleans as Y or N and the birth date split into year, month and
 * day. Callers then add the fields they changed. The request returns a cache interval of 0, treats
 * the reply as text and supplies no Gson type.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.Locale;

public class BiodataUpdateApi extends PostApi {

    public BiodataUpdateApi(Context context, ApiListener listener) {
        super(context, listener);
        addParam("reAuth", "N");
    }

    public void setData(BiodataDetail biodataDetail) {
        // With no profile or no details, the request carries only reAuth and whatever the caller
        // adds.
        if(biodataDetail == null || biodataDetail.details == null) return;

        Biodata biodata = biodataDetail.details;

        // Same yyyyMMdd split as in BiodataActivity: the year is the number divided by 10000, and
        // the month and day come from the last four digits.
        long yyyy = biodata.birthDate / 10000;
        long mm = biodata.birthDate % 10000 / 100;
        long dd = biodata.birthDate % 10000 % 100;

            addParam("memID", biodata.memID, false);

        addParam("memNM", biodata.memNM, false);

        addParam("memClf", biodata.memClf, false);

        addParam("memTypCD", biodata.memTypCD, false);

        addParam("memNO", biodata.memNO, false);

        // updateNO is sent with the member number as well.
        addParam("updateNO", biodata.memNO, false);

        addParam("mailNO", biodata.mailNO, false);

        addParam("mailNOSeq", ConvertUtil.toString(biodata.mailNOSeq), false);

        addParam("addrSeq", ConvertUtil.toString(biodata.addrSeq), false);

        addParam("addrNM", biodata.addrNM, false);
            addParam("addrCD", biodata.addrCD, false);

        addParam("memPrtblTlphnNO1", biodata.memPrtblTlphnNO1, false);

        addParam("memPrtblTlphnNO2", biodata.memPrtblTlphnNO2, false);

        addParam("hdnYear", ConvertUtil.toString(yyyy));
        // Month and day are padded to two digits with an English locale, so the digits stay ASCII
        // whatever the device locale.
        addParam("hdnMonth", String.format(Locale.ENGLISH, "%02d", mm), false);
        addParam("hdnDay", String.format(Locale.ENGLISH, "%02d", dd), false);

        addParam("provId", biodata.provId);
        addParam("sex", biodata.sex);

        // Booleans become Y or N. The fragment and the activity add their own value for
        // emailRcvYN, smsRcvYN or adltCrtfYN after this call.
        addParam("emailRcvYN", biodata.newsletter ? "Y" : "N");
        addParam("smsRcvYN", biodata.sms ? "Y" : "N");
        addParam("adltCrtfYN", biodata.adltCrtfYN ? "Y" : "N");
    }

    @Override
    protected String getName() {
        return "BiodataUpdateApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/member/memberEdit.do";
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }
}
