/*
 * A title row for the Top 100 header. Every constructor inflates a data-binding layout directly
 * into this FrameLayout, and the setters pass the presenter, title, subtitle and type into the
 * binding's variables of the same names.
 */
package id.co.quasalix.productlist.category.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import id.co.quasalix.R;
import id.co.quasalix.databinding.ViewProductCategoryTop100TitleBinding;

public class ProductCategoryTop100TitleView extends FrameLayout {
	
	private ViewProductCategoryTop100TitleBinding viewDataBinding;

	public ProductCategoryTop100TitleView(Context context) {
		super(context);
		init();
	}

	public ProductCategoryTop100TitleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProductCategoryTop100TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public ProductCategoryTop100TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	private void init() {
		// The true argument attaches the inflated layout as this view's child; the binding must
		// exist before any setter runs, which is why each constructor calls this.
		viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_product_category_top100_title, this, true);
	}
	
	public void setPresenter(ProductCategoryTop100Presenter presenter) {
		viewDataBinding.setPresenter(presenter);
	}
	
	public void setSubTitle(String subTitle){
		viewDataBinding.setSubTitle(subTitle);
	}
	
	public void setTitle(String title) {
		viewDataBinding.setTitle(title);
	}
	
	public void setType(ProductCategoryTop100Type type) {
		viewDataBinding.setType(type);
	}
}
