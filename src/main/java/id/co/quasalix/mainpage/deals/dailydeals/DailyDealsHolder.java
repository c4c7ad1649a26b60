/*
 * Binds the header row of the daily deals grid: the header view with the deal data, the sort
 * selector's label and its click listener. The header view is looked up once, while the sort views
 * are looked up on each call and skipped when the layout lacks them. setHeaderVisibility shows or
 * hides only the dailyContent part of the header.
 */
package id.co.quasalix.mainpage.deals.dailydeals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.SortData;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDeals;

public class DailyDealsHolder extends RecyclerView.ViewHolder {
	protected TextView tvSortBy;
	protected View llSortBy;
	protected DailyRecyclerHeaderView dailyRecyclerHeaderView;

	public DailyDealsHolder(View itemView) {
		super(itemView);

		dailyRecyclerHeaderView = (DailyRecyclerHeaderView)itemView.findViewById(R.id.dailyRecyclerHeaderView);
	}

	@SuppressWarnings("ResourceType")
	public void setOptionListener(View.OnClickListener clickListener){
		View view = itemView.findViewById(R.id.llSortBy);
		if(view != null){
			view.setOnClickListener(clickListener);
		}
	}

	@SuppressWarnings("ResourceType")
	public void setSortData(SortData sort){
		// Both a missing label view and a null sort leave the current text unchanged.
		tvSortBy = (TextView) itemView.findViewById(R.id.tvSortBy);
		if(tvSortBy == null || sort == null){
			return;
		}
		tvSortBy.setText(sort.name);
	}

	public void setData(DailyDeals data, boolean force) {
		if(dailyRecyclerHeaderView == null){
			return;
		}
        dailyRecyclerHeaderView.setData(data, force);
	}

	public void setHeaderVisibility(boolean isVisible){
        if(dailyRecyclerHeaderView == null){
            return;
        }
		// Only the dailyContent child is toggled, so the header row itself keeps its place in the
		// grid.
		dailyRecyclerHeaderView.findViewById(R.id.dailyContent).setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
}
