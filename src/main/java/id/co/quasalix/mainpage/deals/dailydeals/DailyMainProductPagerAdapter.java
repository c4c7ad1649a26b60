/*
 * Feeds deal products into an infinite pager, one DailyHotItemView page per product. The base
 * adapter supplies each page view and its position, and setContent binds the matching list entry
 * to it.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.content.Context;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.adapter.InfinitePagerAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;

public class DailyMainProductPagerAdapter extends InfinitePagerAdapter {

	@Override
	protected void setContent(List<?> list, int position, View view) {
		DailyHotItemView dailyHotItemView = (DailyHotItemView) view;
		// List entries are assumed to be DealProduct, so any other type placed in the list fails
		// this cast.
		dailyHotItemView.setData((DealProduct)list.get(position));
	}

	@Override
	protected int getLayout() {
		return R.layout.view_daily_hot_view_adapter;
	}

	public DailyMainProductPagerAdapter(Context context, List<?> list) {
		super(context, list);
	}
}
