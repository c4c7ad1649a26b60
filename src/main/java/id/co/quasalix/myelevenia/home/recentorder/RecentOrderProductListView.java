/*
 * Keeps HomeProductListView's list behaviour but builds each row as a RecentOrderProductItemView,
 * giving every row the order-action popup.
 */
package id.co.quasalix.myelevenia.home.recentorder;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.mainpage.home.HomeProductListView;

public class RecentOrderProductListView extends HomeProductListView
{
    public RecentOrderProductListView(Context context)
    {
        super(context);
    }

    public RecentOrderProductListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecentOrderProductListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public RecentOrderProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The row is built with this view's context, which the decide action later requires to be
     * MyQuasalixActivity.
     */
    @Override
    protected ProductItemView createItem()
    {
        return new RecentOrderProductItemView(getContext());
    }
}
