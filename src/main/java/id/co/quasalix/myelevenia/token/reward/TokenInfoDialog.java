/*
 * Shows the token terms text in a WebView inside a data-bound dialog. init uses the terms held by
 * the token cached in AppData, or fetches the first token page when they are absent and then reads
 * them back from the cache. Title and presenter go into the binding only once it exists.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;
import android.webkit.WebView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.myelevenia.token.history.Token;
import id.co.quasalix.myelevenia.token.history.TokenApi;

public class TokenInfoDialog extends BaseDialog {

    private WebView tvContent;
    private PresenterDialog presenter;

    public TokenInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void init() {
        setTitle("Syarat & Ketentuan");

        // Reuses a presenter passed in earlier through setPresenter; otherwise a new one is made
        // for this dialog.
        setPresenter(presenter == null ? new PresenterDialog(this) : presenter);

        tvContent = findViewById(R.id.webView);
        Token token = AppData.getInstance(getContext()).getToken();
        if (token == null || token.tnc == null) {
            // Every callback funnels into the cached handler, so the dialog shows whatever terms
            // the cache holds after the request, even after an error.
            TokenApi api = new TokenApi(getContext(), new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String message) {
                    apiListenerOnCached(api);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {
                    Token token = AppData.getInstance(getContext()).getToken();
                    // If the cache still has no terms, the WebView is left empty.
                    if (token != null && token.tnc != null)
                        loadData(token.tnc);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                    apiListenerOnCached(api);
                }
            });
            // Requests the first page of ten rows, which is enough to get the token record that
            // carries the terms.
            api.addParam("pageNum", "1");
            api.addParam("rowPerPage", "10");
            api.execute(true);
        }
        else
            loadData(token.tnc);
    }

    private void loadData(String html) {
        // Loads an empty document first and the real HTML 100 ms later.
        tvContent.loadData("", "text/html; charset=utf-8", "UTF-8");
        tvContent.postDelayed(() -> {
            AppData.getInstance(getContext()).getToken();
            tvContent.loadData(html, "text/html; charset=utf-8", "UTF-8");
        }, 100);
    }

    public void setTitle(String title) {
        if (viewDataBinding == null)
            return;
        // data-binding variable id of the title
        viewDataBinding.setVariable(22, title);
    }

    public void setPresenter(PresenterDialog presenter) {
        // The presenter is stored even when the binding is not ready yet, so init can reuse it.
        this.presenter = presenter;
        if (viewDataBinding == null)
            return;
        // data-binding variable id of the presenter
        viewDataBinding.setVariable(11, presenter);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_token_info;
    }
}
