/*
 * A header block with a title row above a horizontal product strip. Constructors inflate a
 * data-binding layout into this FrameLayout and keep the title and list views it contains. Title,
 * subtitle, type and presenter go to the binding, while products go straight to the list view.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseProductListHorizontalScrollView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.databinding.ViewProductCategoryTop100Binding;

import java.util.List;

/**
 * 카테고리 상품 리스트 인기상품 (TOP 100 & 추천상품) 
 *
 */
public class ProductCategoryTop100View extends FrameLayout {
	
	private ProductCategoryTop100TitleView productCategoryTop100TitleView;
	private BaseProductListHorizontalScrollView productCategoryTop100ListView;
	private ViewProductCategoryTop100Binding viewDataBinding;
	
	public ProductCategoryTop100View(Context context) {
		super(context);
		init();
	}

	public ProductCategoryTop100View(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProductCategoryTop100View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public ProductCategoryTop100View(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_product_category_top100, this, true);
		View root = viewDataBinding.getRoot();
		// In the layout editor the child lookups are skipped, leaving both view fields null.
		if(isInEditMode()) {
			return;
		}
		productCategoryTop100TitleView = (ProductCategoryTop100TitleView) root.findViewById(R.id.productCategoryTop100TitleView);
		productCategoryTop100ListView = (BaseProductListHorizontalScrollView) root.findViewById(R.id.productCategoryTop100ListView);
	}
	
	public void setPresenter(ProductCategoryTop100Presenter presenter) {
		viewDataBinding.setPresenter(presenter);
	}
	
	public void setTitle(String title) {
		viewDataBinding.setTitle(title);
	}
	
	public void setType(ProductCategoryTop100Type type) {
		viewDataBinding.setType(type);
	}
	
	public void setSubTitle(String subTitle) {
		viewDataBinding.setSubTitle(subTitle);
	}
	
	/**
	 * A new list is scrolled back to its left end so it does not open at the previous list's
	 * offset, then its images are loaded.
	 */
	public void setData(List<Product> list) {
		productCategoryTop100ListView.setData(list);
		productCategoryTop100ListView.fullScroll(View.FOCUS_LEFT);
		productCategoryTop100ListView.loadImage(true);
	}
	
	/**
	 * Delegates to the list's no-argument image load, for callers that want images loaded without
	 * setting new data.
	 */
	public void loadImage() {
		productCategoryTop100ListView.loadImage();
	}
}
