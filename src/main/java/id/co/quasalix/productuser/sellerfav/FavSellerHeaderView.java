/*
 * A header for a list of favorite stores that shows a result count and a sort selector. init
 * inflates the layout, builds four fixed sort items and labels the selector with the current one.
 * Tapping the sort row opens a full-screen list dialog. Picking a different entry records its
 * code, relabels the header and reports the code and name to the listener. sortCode is the state
 * shared by the dialog and the label, and getSortName keeps it matched to an entry of sortByList.
 */
package id.co.quasalix.productuser.sellerfav;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.productlist.cache.filter.SortItem;
import id.co.quasalix.productlist.header.ProductListFilterListener;
import id.co.quasalix.util.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class FavSellerHeaderView extends FrameLayout {

	private List<SortItem> sortByList;
	
	private String sortCode;
	private TextView tvSortBy;
	private TextView tvSearchResult;
	private ProductListFilterListener listener;
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FavSellerHeaderView(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public FavSellerHeaderView(Context context, AttributeSet attrs,
                               int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public FavSellerHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FavSellerHeaderView(Context context) {
		super(context);
		init();
	}
	
	private void init() {

		View view = inflate(getContext(), R.layout.view_fav_seller_header, this);

		// In the layout editor the view stops after inflating, so no sort list, text or click
		// listener is set up there.
		if(isInEditMode()){
			return;
		}
 
		// Must run before getSortName, which indexes into sortByList.
		createSortByList();

		tvSortBy = (TextView)view.findViewById(R.id.tvSortBy);
		tvSortBy.setText(getSortName());

		tvSearchResult = (TextView) view.findViewById(R.id.tvSearchResult);
		tvSearchResult.setVisibility(GONE);
		
		view.findViewById(R.id.llSortBy).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
	}
	
	public void setListener(ProductListFilterListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Order matters: the dialog shows this same list, and the click handler reads sortByList at
	 * the clicked position.
	 */
	private void createSortByList() {
		sortByList = new LinkedList<>();
		addSortByItem("Favorit Lama - Baru ", "0");
		addSortByItem("Favorit Baru - Lama ", "1");
		addSortByItem("Nama Toko (A-Z) ", "2");
		addSortByItem("Nama Toko (Z-A) ", "3");
	}
	
	private void addSortByItem(String name, String code) {
		SortItem sortItem = new SortItem();
		sortItem.selSortNm = name;
		sortItem.selSortCd = code;
		sortByList.add(sortItem);
	}
	
	public void setCount(int total) {
		// For a total of 5, the text is a bold 5, a space, then the store_fav string. The view
		// stays hidden from init until the first call.
		tvSearchResult.setText(ViewUtil.fromHtml("<b>" + total + "</b> " + getResources().getString(R.string.store_fav)));
		tvSearchResult.setVisibility(VISIBLE);
	}
	
	private void showDialog() {
		
		final FullScreenListDialog<SortItem> dialog = new FullScreenListDialog<SortItem>(getContext(), R.style.Theme_FullDialog);

		dialog.setListener(new MyRecyclerViewAdapterListener<SortItem>() {
			@Override
			public void onClick(SortItem item, int position, RecyclerView.ViewHolder holder) {
				dialog.dismiss();
				SortItem sortItem = sortByList.get(position);
				// With a null listener the choice is dropped entirely, and sortCode and the label
				// keep their previous values.
				if (position != dialog.getSelectedIndex() && listener != null) {
					sortCode = sortItem.selSortCd;
					tvSortBy.setText(getSortName());
					listener.ProductCategoryFilter_onSortChanged(sortItem.selSortCd, sortItem.selSortNm);
				}
              	
			}

			@Override
			public void onLast(int position) {
			}
		});
		dialog.setList(sortByList);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setTitle("Urutan Toko Favorit");
		// Uses the same fallback to index 1 as getSortName; with sortCode "3" the loop preselects
		// index 3.
		int index = 1;
		if (sortCode != null) {
			for (int i = 0; i < sortByList.size(); i++) {
				SortItem sortItem = sortByList.get(i);
				if (sortCode.equalsIgnoreCase(sortItem.selSortCd)) {
					index = i;
					break;
				}
			}
		}
		dialog.setSelectedIndex(index);
		dialog.show();

	}
	
	/**
	 * Looks up sortCode case-insensitively and falls back to index 1 when it is null or unmatched,
	 * then overwrites sortCode with that entry's code. On first init sortCode is null, so it
	 * becomes "1" and the second name is returned. An unknown code such as "9" is also normalized
	 * to "1".
	 */
	private String getSortName() {
		int index = 1;
		if (sortCode != null) {
			for (int i = 0; i < sortByList.size(); i++) {
				SortItem sortItem = sortByList.get(i);
				if (sortCode.equalsIgnoreCase(sortItem.selSortCd)) {
					index = i;
					break;
				}
			}
		}
		sortCode = sortByList.get(index).selSortCd;
		return sortByList.get(index).selSortNm;
	}
}
