/*
 * Fetches the bill option list for one operator. It reuses the request flow of DonationNominalApi
 * but supplies its own URL, parameter names and group. Results are stored in AppData keyed by
 * operator, and that same per-operator entry decides the force flag. Each operator's list is
 * therefore kept and checked apart from the others.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class TagihanProvideDetailApi extends DonationNominalApi {

    public TagihanProvideDetailApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getBillOptionList.do";
    }

    @Override
    protected String getName() {
        // Appending the operator keeps the name distinct for each operator.
        return "TagihanProvideDetailApi" + ConvertUtil.toString(operator);
    }

    @Override
    protected long getIntervalCache() {
        // Force is raised when the stored entry is missing, its list is null, or its list has size
        // 0; otherwise a one-day interval applies.
        TagihanProviderDetail detail = AppData.getInstance(context).getTagihanDetailProvider(operator);
        if (detail == null || detail.billOptionList == null || detail.billOptionList.size() == 0) {
            force = true;
        }
        // one day
        return 86400000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // Stores the parsed detail under the current operator. A failed cast or an AppData
            // error clears the cache.
            TagihanProviderDetail tagihanPLN = (TagihanProviderDetail) response.json;
            AppData.getInstance(context).setTagihanDetailProvider(operator, tagihanPLN);
        } catch (Exception ex) {
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<TagihanProviderDetail>() {
        }.getType();
    }

    @Override
    protected String getGroupParamName() {
        return "opCode";
    }

    @Override
    protected String getOperatorParamName() {
        return "dtlscd";
    }

    @Override
    protected String group() {
        return "800";
    }
}
