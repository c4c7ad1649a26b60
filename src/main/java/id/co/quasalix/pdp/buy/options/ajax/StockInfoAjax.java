/*
 * Fetches stock information for option numbers. It reuses the parent's text fetch and wrapper
 * stripping but parses the body as a list of ProductOptionStock instead of an OptionInfoList.
 */
package id.co.quasalix.pdp.buy.options.ajax;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.pdp.buy.options.api.ProductOptionStock;

import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("unused")
public class StockInfoAjax extends SubOptionAjax {
	public StockInfoAjax(Context context, ApiListener listener) {
		super(context, listener);
	}
	
	@Override
	protected String getUrl() {
		return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getStockInfoByOptNosAjax.do";
	}
	
	@Override
	protected Type getGsonType() {
		// The anonymous TypeToken subclass keeps the generic element type, which List.class would
		// lose, so Gson builds ProductOptionStock objects.
		return new TypeToken<List<ProductOptionStock>>(){}.getType();
	}

	@Override
	protected String getName() {
		return "StockInfoAjax";
	}
}
