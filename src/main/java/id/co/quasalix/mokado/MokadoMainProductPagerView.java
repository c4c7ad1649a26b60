/*
 * A deals pager view whose only change is the adapter it creates. createAdapter returns a
 * MokadoMainProductPagerAdapter, so each page opens MokadoDealsActivity when tapped, while paging
 * and layout come from DailyMainProductPagerView.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;

public class MokadoMainProductPagerView extends DailyMainProductPagerView {
    public MokadoMainProductPagerView(Context context) {
        super(context);
    }

    public MokadoMainProductPagerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MokadoMainProductPagerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public MokadoMainProductPagerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * The parent calls this to build its adapter from the deals list. The view's context is passed
     * so click handlers can start the activity.
     */
    @Override
    protected DailyMainProductPagerAdapter createAdapter(List<DealProduct> list) {
        return new MokadoMainProductPagerAdapter(getContext(), list);
    }
}
