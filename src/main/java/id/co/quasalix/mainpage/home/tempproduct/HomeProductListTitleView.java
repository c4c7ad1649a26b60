/*
 * Compound title bar for a home product list. It inflates a data-binding layout into itself, and
 * its setters push title, subtitle, the more-link flag and the presenter into the binding as
 * variables. Every constructor runs init, so the binding exists before any setter is called.
 */
package id.co.quasalix.mainpage.home.tempproduct;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.BR;
import id.co.quasalix.R;

public class HomeProductListTitleView extends FrameLayout {
    private ViewDataBinding viewDataBinding;

    public HomeProductListTitleView(Context context) {
        super(context);
        init();
    }

    public HomeProductListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeProductListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeProductListTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        // attachToParent true adds the inflated layout as this FrameLayout's child. getLayout is
        // called from the constructor, so an override runs before subclass fields are assigned and
        // should return a constant.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);
        // The layout editor preview gets no variables; at runtime the more link defaults to shown.
        if (isInEditMode()) return;
        viewDataBinding.setVariable(BR.showMoreLink, true);
    }

    /**
     * A subclass layout should declare the same binding variables, since setVariable returns false
     * and binds nothing for a variable its layout lacks.
     */
    protected int getLayout() {
        return R.layout.view_home_product_list_title;
    }

    public void setSubTitle(String subTitle) {
        viewDataBinding.setVariable(BR.subTitle, subTitle);
    }


    public void setTitle(String header) {
        viewDataBinding.setVariable(BR.title, header);
    }

    public void setShowMoreLink(boolean showMoreLink) {
        viewDataBinding.setVariable(BR.showMoreLink, showMoreLink);
    }

    public void setPresenter(HomeProductListTitlePresenter presenter) {
        viewDataBinding.setVariable(BR.presenter, presenter);
    }
}
