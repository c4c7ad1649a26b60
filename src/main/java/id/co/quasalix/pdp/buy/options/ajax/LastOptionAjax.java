/*
 * Requests the last-level option list; the parent's text fetch, wrapper stripping and
 * OptionInfoList parsing apply unchanged, so only the endpoint and name differ.
 */
package id.co.quasalix.pdp.buy.options.ajax;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

@SuppressWarnings("unused")
public class LastOptionAjax extends SubOptionAjax {

    public LastOptionAjax(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        // Same domain constant as the sibling requests, with its own path.
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetailLastOptionListAjax.do";
    }

    @Override
    protected String getName() {
        return "LastOptionAjax";
    }
}
