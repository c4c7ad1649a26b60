/*
 * Pages the shared list as infinite only when it holds more than one item; a null or single-item
 * list pages normally.
 */
package id.co.quasalix.baseview.promo.adapter;

import android.content.Context;

import java.util.List;

public abstract class InfinitePagerAdapter extends BasePagerAdapter {
    @Override
    protected boolean isInfinite() {
        return list != null && list.size() > 1;
    }

    public InfinitePagerAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
