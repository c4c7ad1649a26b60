/*
 * Product list adapter for the category screen that gives the base adapter no header layouts
 * (null).
 */
package id.co.quasalix.mokado.category;

import android.content.Context;

import id.co.quasalix.productlist.base.ProductListAdapter;

public class MokadoCategoryAdapter extends ProductListAdapter {

	public MokadoCategoryAdapter(Context context) {
		super(context);
	}

	@Override
	protected int[] getHeaderLayout() {
		return null;
	}
}
