/*
 * Shows four deal tabs as text views and forwards each tap to an outside listener as a
 * DealsTabType. A tap does not change the highlight by itself. The highlight changes only when
 * setSelection() goes through DealsTabPresenter, which calls back onSelection(). The presenter is
 * created in init() and is attached and detached through onAttachView() and onDetachView().
 */
package id.co.quasalix.mainpage.deals.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.deals.DealsTabType;

public class DealsTabView extends FrameLayout implements IDealsTabContract.IDealsTabView {
    private DealsTabPresenter presenter;
    private IDealsTabContract.IDealsTabListener listener;

    private TextView tvDailyDeals;
    private TextView tvShockingDeals;
    private TextView tvBrandDeals;
    private TextView tvMokadoDeals;

    public DealsTabView(Context context) {
        super(context);
        init();
    }

    public DealsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DealsTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DealsTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setListener(IDealsTabContract.IDealsTabListener listener) {
        this.listener = listener;
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_deals_tab, this);
        // In the layout editor only the layout is inflated, and no presenter or click handling is
        // set up.
        if (isInEditMode()) {
            return;
        }

        presenter = new DealsTabPresenter(this, getContext());

        tvDailyDeals = view.findViewById(R.id.tvDailyDeals);
        // Taps are ignored while no listener is set.
        tvDailyDeals.setOnClickListener(v -> 
                        { if (listener != null) listener.onClick(DealsTabType.DAILY_DEALS);} );

        tvShockingDeals = view.findViewById(R.id.tvShockingDeals);
        tvShockingDeals.setOnClickListener(v -> { if (listener != null) listener.onClick(DealsTabType.SHOCKING_DEALS); });

        tvBrandDeals = view.findViewById(R.id.tvBrandDeals);
        tvBrandDeals.setOnClickListener(v -> { if (listener != null) listener.onClick(DealsTabType.BRAND_DEALS); });

        tvMokadoDeals = view.findViewById(R.id.tvMokadoDeals);
        tvMokadoDeals.setOnClickListener(v -> { if (listener != null) listener.onClick(DealsTabType.MOKADO); });
    }

    /**
     * Routing through the presenter makes the highlight and the analytics event happen together,
     * and only while the presenter is attached.
     */
    public void setSelection(DealsTabType position){
        presenter.selection(position);
    }

    @Override
    public void onAttachView(){
        presenter.onAttach(this);
    }

    @Override
    public void onDetachView(){ presenter.onDetach(); }

    @Override
    public void onSelection(DealsTabType tab) {
        // Only the tab equal to tab is marked selected. A null tab clears all four.
        tvDailyDeals.setSelected(tab == DealsTabType.DAILY_DEALS);
        tvShockingDeals.setSelected(tab == DealsTabType.SHOCKING_DEALS);
        tvBrandDeals.setSelected(tab == DealsTabType.BRAND_DEALS);
        tvMokadoDeals.setSelected(tab == DealsTabType.MOKADO);
    }
}
