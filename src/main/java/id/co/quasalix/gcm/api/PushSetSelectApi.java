/*
 * Posts to the set endpoint with mode select. It keeps the parent's device parameters but
 * overrides init, so no groups parameter is sent.
 */
package id.co.quasalix.gcm.api;

import android.content.Context;
import android.os.Build;

import id.co.quasalix.api.ApiListener;

public class PushSetSelectApi extends PushSetUpdateApi {
    public PushSetSelectApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected void init() {
        addParam("modelNm", Build.MODEL, false);
        addParam("mode", getMode(), false);
    }

    @Override
    protected String getMode() {
        return "select";
    }

    @Override
    protected String getName() {
        return "PushSetSelectApi";
    }

}
