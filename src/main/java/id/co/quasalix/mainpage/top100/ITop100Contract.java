/*
 * Defines the Top 100 screen contract: the view shows product lists, categories and paging
 * progress, and the presenter offers reload, per-category loading, category loading and loading of
 * a given page.
 */
package id.co.quasalix.mainpage.top100;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;
import id.co.quasalix.cache.Product;

import java.util.List;

public interface ITop100Contract {
    interface ITop100View extends IBaseDataView<List<Product>> {
        void onNextPagingLoading();

        void onCategoryLoaded(List<Top100Category> data);

        void onDataLoaded();
    }

    interface ITop100Presenter extends IBaseDataPresenter<ITop100View> {
        void reload();

        void load(String category);

        void loadCategory();

        void loadNexPage(int page);
    }
}
