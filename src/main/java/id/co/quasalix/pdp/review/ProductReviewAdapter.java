/*
 * Pager adapter that hands its context and list to BasePagerAdapter; its layout hook returns 0 and
 * setContent binds nothing.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;
import android.view.View;

import id.co.quasalix.baseview.promo.adapter.BasePagerAdapter;

import java.util.List;

public class ProductReviewAdapter extends BasePagerAdapter {

    public ProductReviewAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void setContent(List<?> list, int position, View root) {
    }
}
