/*
 * Model-view-presenter contract for the category screen: the view receives lists of MetaCategory
 * and two extra calls, one made after loading and one that appends a single item.
 */
package id.co.quasalix.mainpage.category;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;
import id.co.quasalix.mainpage.preload.api.MetaCategory;

import java.util.List;

public interface ICategoryContract {
    interface ICategoryPresenter extends IBaseDataPresenter<ICategoryView> {
    }

    interface ICategoryView extends IBaseDataView<List<MetaCategory>> {
        /**
         * Called before the lists are drawn; the fragment clears its grid here.
         */
        void onLoadedFinished();
        void onAddBackCategory(MetaCategory metaCategory);
    }
}
