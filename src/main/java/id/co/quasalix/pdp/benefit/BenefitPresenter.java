/*
 * Turns the installment list of product detail data into view callbacks: empty data hides the
 * section, otherwise the view is reset once and then fed each installment with its position, in
 * list order.
 */
package id.co.quasalix.pdp.benefit;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.pdp.api.ProductDetailData;

public class BenefitPresenter extends BasePresenter<IBenefitContract.IBenefitView> implements IBenefitContract.IBenefitPresenter{

    public BenefitPresenter(IBenefitContract.IBenefitView view, Context context) {
        super(view, context);
    }

    @Override
    public void draw(ProductDetailData productDetailData) {
        // Skips drawing when isAttached reports false, so none of the view callbacks below are
        // reached.
        if(!isAttached()) {
            return;
        }
        // Null data, a null installment list and an empty list all count as empty; e.g. a list of
        // three gives onInitDraw, then onDrawData for indexes 0, 1 and 2.
        boolean isEmpty = productDetailData == null || productDetailData.installement == null || productDetailData.installement.size() == 0;
        if (isEmpty) {
            view.onDataEmpty();
        } else {
            view.onInitDraw();
            for (int i = 0;i<productDetailData.installement.size();i++) {
                view.onDrawData(productDetailData.installement.get(i), i);
            }
        }
    }
}
