/*
 * Fetches the rating dialog texts with a GET request and stores the parsed RatingMessage in
 * AppData, where RatingDialog reads it.
 */
package id.co.quasalix.appfeedback.rating;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RatingDialogApi extends GetApi {

    public RatingDialogApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/api/v3/app/review/rating-config";
    }

    @Override
    protected String getName() {
        return "RatingDialogApi";
    }

    @Override
    protected long getIntervalCache() {
        // Seven days in milliseconds: 60 × 60 × 1000 × 24 × 7 = 604,800,000.
        return 60l * 60l * 1000l * 24l * 7l;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse rs) {
        // The cast holds because getGsonType parses the body as ApiResponse<RatingMessage>.
        RatingMessage ratingMessage = (RatingMessage) rs.docs;
        AppData.getInstance(context).setRatingMessage(ratingMessage);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<RatingMessage>>() {}.getType();
    }
}
