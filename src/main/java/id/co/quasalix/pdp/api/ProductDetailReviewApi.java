/*
 * Builds a JSON GET request for a product's reviews or its questions and answers, with replies
 * parsed into ProductDetailReviewData. setType picks the endpoint and must run before the request
 * reads getUrl, because url stays null until then.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class ProductDetailReviewApi extends GetApi{

	private String url;
	
	public ProductDetailReviewApi(Context context,
			ApiListener listener) {
		super(context, listener);
	}

	/**
	 * QA selects the Q&A endpoint. Review falls to the default branch, as would any constant added
	 * to the enum later.
	 */
	public void setType(ProductDetailReviewType type){
		switch (type) {
		case QA:
			this.url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/ajax/getProductQA.do";
			break;
		default:
			this.url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/ajax/getProductReview.do";
			break;
		}
	}
	
	@Override
	protected String getUrl() {
		return url;
	}

	@Override
	protected String getName() {
		return "ProductDetailReviewProductApi";
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}

	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
		
	}

	@Override
	protected Type getGsonType() {
		// The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can build a
		// ProductDetailReviewData from the reply.
		return new TypeToken<ProductDetailReviewData>(){}.getType();
	}

	@Override
	protected boolean isJSONApi() {
		return true;
	}
	
	
}
