/*
 * Pairs the benefit view and presenter interfaces: the presenter's draw chooses between
 * onDataEmpty, or onInitDraw followed by one onDrawData call per installment with its zero-based
 * index.
 */
package id.co.quasalix.pdp.benefit;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.pdp.api.Installement;
import id.co.quasalix.pdp.api.ProductDetailData;

public interface IBenefitContract {

    interface IBenefitView extends IBaseView {

        void onDataEmpty();

        void onInitDraw();

        void onDrawData(Installement installement, int index);
    }

    interface IBenefitPresenter extends IBasePresenter<IBenefitView> {

        void draw(ProductDetailData productDetailData);
    }
}
