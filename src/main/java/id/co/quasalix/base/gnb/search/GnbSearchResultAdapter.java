/*
 * RecyclerView adapter for plain-string rows in the recent-search layout, with no header or
 * footer. Each row is bound through GnbSearchResultHolder, and the removable flag decides whether
 * the row's remove icon is shown.
 */
package id.co.quasalix.base.gnb.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

public class GnbSearchResultAdapter extends MyRecyclerViewAdapter<String> {

	/**
	 * Applies to every row when it is bound. Changing it does not refresh rows that are already
	 * bound.
	 */
	private boolean removable;

	public GnbSearchResultAdapter(Context context) {
		super(context);
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	/**
	 * Null header and footer layouts go with the null header and footer holders returned below.
	 */
	@Override
	protected int[] getHeaderLayout() {
		return null;
	}

	@Override
	protected int[] getFooterLayout() {
		return null;
	}

	@Override
	protected int getLayout() {
		return R.layout.adapter_gnb_recent_search;
	}

	@Override
	protected RecyclerView.ViewHolder createHolder(View view) {
		return new GnbSearchResultHolder(view);
	}

	@Override
	protected RecyclerView.ViewHolder createHeaderHolder(View view) {
		return null;
	}

	@Override
	protected RecyclerView.ViewHolder createFooterHolder(View view) {
		return null;
	}

	/**
	 * The cast holds because createHolder always builds a GnbSearchResultHolder.
	 */
	@Override
	protected void processHolder(RecyclerView.ViewHolder holder, String item, int position) {
		((GnbSearchResultHolder)holder).setData(item, removable);
	}

	@Override
	protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

	}
}
