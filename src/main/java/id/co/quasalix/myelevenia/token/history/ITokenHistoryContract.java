/*
 * Contract between the token history screen and its presenter: the view gets paging, drawing and
 * empty-list callbacks, and the presenter adds loadHistory, which TokenHistoryActivity calls with
 * the adapter's item count as offset.
 */
package id.co.quasalix.myelevenia.token.history;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;

public interface ITokenHistoryContract {
    interface ITokenHistoryView extends IBaseDataView<Token> {
        void onNextPage();

        void onNextPageError();

        void onHistoryDraw(Token data, int totRcrd);

        void onHistoryDrawCached(Token data);

        void onHistoryEmpty();
    }

    interface ITokenHistoryPresenter extends IBaseDataPresenter<ITokenHistoryView> {
        void loadHistory(int offset);
    }
}
