/*
 * Contract between the recommended-products view, which receives converted products plus the
 * section data, and its presenter, which loads by section data and a reload flag.
 */
package id.co.quasalix.mainpage.home.emarsys;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;

import java.util.List;

public interface IEmarsysProductListContract {
    interface IEmarsysProductListView extends IBaseView {
        void onLoaded(List<Product> data, BaseHomeData baseHomeData);
    }

    interface IEmarsysProductListPresenter extends IBasePresenter<IEmarsysProductListView> {
        void loadData(BaseHomeData baseHomeData, boolean reload);
    }
}
