/*
 * Category product list adapter: reuses the keyword adapter and supplies two header layouts, the
 * category header then the filter view.
 */
package id.co.quasalix.productlist.category;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.productlist.search.ProductListKeywordAdapter;

/**
 * 카테고리
 */
public class ProductListCategoryAdapter extends ProductListKeywordAdapter {

	public ProductListCategoryAdapter(Context context) {
		super(context);
	}

	@Override
	protected int[] getHeaderLayout() {
		return new int[] {R.layout.view_product_list_category_header, R.layout.view_product_list_filter_view};
	}
}
