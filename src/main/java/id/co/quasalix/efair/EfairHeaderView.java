/*
 * Header for the Efair main list. It reuses the Mokado header, sets the titles of the deals and
 * recommendation sections, takes deals from bestSeller and weekly promos from bestPromo, and
 * reports MOKADO_DEALS as its click-more id.
 */
package id.co.quasalix.efair;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleId;
import id.co.quasalix.mokado.MokadoHeaderView;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.WeeklyPromo;

import java.util.List;

public class EfairHeaderView extends MokadoHeaderView {
    public EfairHeaderView(Context context) {
        super(context);
    }

    public EfairHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EfairHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Titles are set after the parent's init has run.
        dealsTitleView.setTitle("Mokado Deals");
        recommendTitleView.setTitle("Produk Pilihan");
    }

    @Override
    protected List<DealProduct> getDeals(Mokado menu) {
        // Deals come from bestSeller, not from a deals field.
        return menu.bestSeller;
    }

    @Override
    protected List<WeeklyPromo> getWeeklyPromo(Mokado menu) {
        return menu.bestPromo;
    }

    @Override
    protected HomeProductListTitleId getClickMoreId() {
        return HomeProductListTitleId.MOKADO_DEALS;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_efair_content_header;
    }
}
