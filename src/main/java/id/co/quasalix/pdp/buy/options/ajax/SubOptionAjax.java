/*
 * Runs a GET for a sub-option list and receives the body as text. It strips a parenthesised
 * wrapper and parses the rest with Gson into getGsonType, then stores the parsed object back into
 * response.json. Subclasses swap the endpoint, the name and, optionally, the target type, and keep
 * this parsing.
 */
package id.co.quasalix.pdp.buy.options.ajax;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class SubOptionAjax extends GetApi {
	
	public SubOptionAjax(Context context, ApiListener listener) {
		super(context, listener);
	}

	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetailSubOptionListAjax.do";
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
	protected void onResponse(BaseApi api, ApiResponse response) {
		// strip the surrounding parentheses of the JSONP-style response
		String text = ConvertUtil.toString(response.json);
		// charAt(0) throws on an empty body, so an empty response fails here before Gson is
		// reached.
		boolean wrapped = text.charAt(0) == '(';
		if(wrapped) {
			text = text.substring(1);
		}
		// When a leading '(' was removed, the last ')' past position 0 is cut, along with anything
		// after it, e.g. ({"infoList":[]}); becomes {"infoList":[]}.
		int index = text.lastIndexOf(')');
		// An unwrapped body keeps any closing parenthesis, so plain JSON passes through untouched.
		if(wrapped && index > 0) {
			text = text.substring(0, index);
		}
		// The result type comes from the overridable getGsonType, so StockInfoAjax gets a List
		// here while this class gets an OptionInfoList.
		response.json = new Gson().fromJson(text, getGsonType());
	}
	
	@Override
	protected Type getGsonType() {
		return new TypeToken<OptionInfoList>(){}.getType();
	}
	
	@Override
	protected String getName() {
		return "SubOptionAjax";
	}
}
