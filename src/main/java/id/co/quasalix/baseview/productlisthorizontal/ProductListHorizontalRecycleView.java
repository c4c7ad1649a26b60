/*
 * Horizontal list of products with nested scrolling turned off, which subclasses configure by
 * supplying the adapter and a Mixpanel event name. Tapping an item opens the product detail page
 * with a shared-element transition on the item image. When an event name is given, the tap is then
 * tracked with the product ID, title, link and this list's name as position. setData replaces the
 * whole list and refreshes every row.
 */
package id.co.quasalix.baseview.productlisthorizontal;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProductListHorizontalRecycleView extends RecyclerView {

	private ProductListHorizontalAdapter adapter;
	private String name;

	public ProductListHorizontalRecycleView(Context context) {
		super(context);
		init();
	}

	public ProductListHorizontalRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProductListHorizontalRecycleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		ViewCompat.setNestedScrollingEnabled(this, false);

		// createAdapter runs from the constructor, before subclass field initializers, so it must
		// not rely on subclass instance fields.
		adapter = createAdapter();
		adapter.setListener(new MyRecyclerViewAdapterListener() {
			@Override
			public void onLast(int position) {

			}

			@Override
			public void onClick(Object object, int position, RecyclerView.ViewHolder holder) {
				ProductListHorizontalHolder productListHorizontalHolder = (ProductListHorizontalHolder) holder;
				Product product = (Product) object;
				String url = null;
				GlideImageView imageView = productListHorizontalHolder.getImageView();
				if (imageView != null) {
					// Transition names exist from API 21; the name is "pdp" plus the product
					// number, e.g. "pdp123".
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						imageView.setTransitionName("pdp" + product.productNumber);
					}
					url = imageView.getImageUrl();
				}
				// Both url and imageView stay null if the holder's layout has no image view.
				ProductDetailPageActivity.open(getContext(), product, url, imageView);

				String mixPanelClickTag = getMixPanelEventClick();
				// A null or empty event name from the subclass turns tracking off.
				if (mixPanelClickTag != null && mixPanelClickTag.length() > 0) {
					try {
						MixpanelAPI mixpanelAPI = AppData.getInstance(getContext()).getMixpanelAPI();
						if (mixpanelAPI != null) {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("Product_ID", product.productNumber);
							jsonObject.put("Product_Title", product.productName);
							jsonObject.put("URL", product.link);
							// The name is null until setName is called, and it passes through
							// ConvertUtil.toString.
							jsonObject.put("Product_Position", ConvertUtil.toString(name));
							mixpanelAPI.track(mixPanelClickTag, jsonObject);
						}
					} catch (JSONException ignored) {
					}
				}
			}
		});

		setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		setAdapter(adapter);
	}

	public void setData(List<Product> products) {
		adapter.clear();
		adapter.setList(products);
		// A full data-set refresh rebinds every visible row.
		adapter.notifyDataSetChanged();
	}

	public void setName(String name) {
		this.name = name;
	}

	protected abstract String getMixPanelEventClick();

	protected abstract ProductListHorizontalAdapter createAdapter();

}
