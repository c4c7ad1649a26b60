/*
 * Custom frame layout that shows the installment benefit section of a product page. It builds its
 * own presenter while constructing, registers with it and starts hidden. setData hands the data to
 * the presenter, which calls back onDataEmpty to keep the section hidden, or onInitDraw and then
 * onDrawData per item to show it and fill the nested installment list.
 */
package id.co.quasalix.pdp.benefit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.pdp.api.Installement;
import id.co.quasalix.pdp.api.ProductDetailData;

public class BenefitView extends FrameLayout implements IBenefitContract.IBenefitView{

    /**
     * Stays null in the layout editor preview, because init returns before creating it.
     */
    private BenefitPresenter presenter;

    public BenefitView(Context context) {
        super(context);
        init();
    }

    public BenefitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_product_detail_page_new_benefit, this);

        // In the layout editor only the inflated layout is kept, with no presenter and no hidden
        // state.
        if (isInEditMode()) {
            return;
        }
        presenter = new BenefitPresenter(this, getContext());
        onAttachView();
        // Hidden until the presenter reports data to draw.
        setVisibility(GONE);
    }

    public void setData(ProductDetailData productDetailData) {
        presenter.draw(productDetailData);
    }

    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    @Override
    public void onDetachView() {
        presenter.onDetach();
    }

    @Override
    public void onDataEmpty() {
        setVisibility(View.GONE);
    }

    @Override
    public void onInitDraw() {
        setVisibility(View.VISIBLE);
        InstallementListView installementListView = findViewById(R.id.installementListView);
        // Clears rows from an earlier setData, so repeated calls do not stack duplicate rows.
        installementListView.removeAllViews();
    }

    @Override
    public void onDrawData(Installement installement, int index) {
        // Looked up again on each call; the presenter calls this once per installment after
        // onInitDraw.
        InstallementListView installementListView = findViewById(R.id.installementListView);
        installementListView.add(installement, index);
    }
}
