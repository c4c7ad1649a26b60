/*
 * Loads token history a page at a time through TokenApi and pushes the results into the attached
 * view. loadData starts from page 1, while loadHistory(offset) turns a list offset into the next
 * page number and uses the record total cached in AppData to stop at the end. One listener handles
 * each request: page 1 replaces the whole list, and later pages are drawn at their offset. Errors
 * on later pages are reported apart from first-page failures.
 */
package id.co.quasalix.myelevenia.token.history;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.token.history.ITokenHistoryContract.ITokenHistoryPresenter;
import id.co.quasalix.myelevenia.token.history.ITokenHistoryContract.ITokenHistoryView;
import id.co.quasalix.util.ConvertUtil;

public class TokenHistoryPresenter extends BasePresenter<ITokenHistoryView> implements ITokenHistoryPresenter {

    /**
     * Rows asked for per request; also turns a page number back into the list offset handed to
     * onHistoryDraw.
     */
    private final int limit = 10;

    public TokenHistoryPresenter(ITokenHistoryView view) {
        super(view);
    }

    public TokenHistoryPresenter(ITokenHistoryView view, Context context) {
        super(view, context);
    }

    @Override
    public void loadHistory(int offset) {
        if (!isAttached())
            return;

        Token token = AppData.getInstance(context).getToken();
        // The total comes from the token last cached in AppData; with no cached token it is 0, so
        // no further page is ever requested.
        int count = token == null ? 0 : token.totRcrd;

        if (offset >= count)
            return;

        view.onNextPage();

        // Example: offset 20 gives floor(2.0) + 1 = page 3, and offset 25 also gives page 3.
        int page = (int) Math.floor(offset / 10d) + 1;
        // Passes false so the page number just worked out is kept rather than reset to 1.
        loadHistory(false, page);
    }

    @Override
    public void loadData(boolean isLoadPaging) {
        loadHistory(isLoadPaging, 1);
    }

    private void loadHistory(boolean isLoadPaging, int page) {
        if (!isAttached())
            return;

        // A paging load always restarts from the first page, whatever page was passed.
        if (isLoadPaging)
            page = 1;

        // Only the first page shows the loading state; later pages rely on the onNextPage call
        // made by loadHistory(offset).
        if (page == 1)
            view.onLoadingData();

        TokenApi api = new TokenApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                if (!isAttached())
                    return;

                // The page is read back from the request parameters, so a failure on page 2 or
                // later reports onNextPageError instead of failing the whole load.
                if (ConvertUtil.toInt(api.getParam("pageNum")) > 1) {
                    view.onNextPageError();
                    return;
                }

                view.onLoadDataFailed(message);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                if (!isAttached())
                    return;

                // The cached result is read from AppData rather than from the api object; a
                // missing or empty token shows the empty state.
                Token token = AppData.getInstance(context).getToken();
                if (token == null || token.isEmpty())
                    view.onHistoryEmpty();
                else
                    view.onHistoryDrawCached(token);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                if (!isAttached())
                    return;

                Token token = (Token) response.docs;
                // Example: page 3 is drawn at offset (3 - 1) * 10 = 20.
                int page = ConvertUtil.toInt(api.getParam("pageNum"));

                // The first page replaces the list and also refreshes the My Quasalix data, with
                // no listener for that call.
                if (page == 1) {
                    if (token == null || token.isEmpty())
                        view.onHistoryEmpty();
                    else
                        view.onHistoryDrawCached(token);

                    MyQuasalixApi myQuasalixApi = new MyQuasalixApi(context, null);
                    myQuasalixApi.execute();
                }
                else
                    view.onHistoryDraw(token, (page - 1) * limit);
            }
        });
        api.addParam("pageNum", Integer.toString(page));
        api.addParam("rowPerPage", Integer.toString(limit));

        api.execute(isLoadPaging);
    }
}
