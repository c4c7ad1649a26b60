/*
 * A pager adapter for deal products. It keeps the parent's page rendering and adds a click on each
 * page that opens MokadoDealsActivity for that page's DealProduct.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.view.View;

import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;
import id.co.quasalix.mokado.deals.MokadoDealsActivity;

import java.util.List;

public class MokadoMainProductPagerAdapter extends DailyMainProductPagerAdapter {
    public MokadoMainProductPagerAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected void setContent(List<?> list, int position, View view) {
        // The parent fills the page first. The listener is added afterwards on the same view.
        super.setContent(list, position, view);
        // The cast assumes the list holds only DealProduct items. Any other type throws
        // ClassCastException here. The local is final so the listener captures this page's item.
        final DealProduct dealProduct = (DealProduct) list.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MokadoDealsActivity.open(context, dealProduct);
            }
        });
    }
}
