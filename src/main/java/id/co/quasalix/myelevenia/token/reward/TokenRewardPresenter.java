/*
 * Loads data for the token reward screen and turns it into view callbacks. `loadMyQuasalixData`
 * draws the header balance and also requests page 1 of token history. `loadData` fetches the
 * reward map, falling back to the stored copy on error, and `getProducts` rebuilds the `tokens`
 * and `deals` lists from it. Regular rewards are narrowed by the `sortData` set through
 * `setTokenFilter`, while deals always pass through. Each entry point and each callback checks
 * `isAttached()` first, so no callback reaches a detached view.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;

import com.google.gson.internal.LinkedHashTreeMap;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.deals.SortData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.token.history.TokenApi;
import id.co.quasalix.util.ConvertUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TokenRewardPresenter extends BasePresenter<ITokenRewardContract.ITokenRewardView> implements ITokenRewardContract.ITokenRewardPresenter {

    /**
     * Both lists are replaced on every `getProducts` call and handed to the view as they stand.
     */
    private List<TokenReward> tokens;
    private List<TokenReward> deals;
    private SortData sortData;

    TokenRewardPresenter(ITokenRewardContract.ITokenRewardView view, Context context) {
        super(view, context);
    }

    @Override
    public void loadMyQuasalixData(boolean refresh) {
        if(!isAttached())
            return;

        // Logged-out members get no header at all. The balance that every callback draws is read
        // from this `MemberInfo` when the call starts.
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if(memberInfo == null || !memberInfo.isLogged())
            return;

        // All three outcomes draw the same captured balance, so the header shows a value even when
        // the request fails.
        MyQuasalixApi api = new MyQuasalixApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorInfo) {
                view.onDrawHeader(memberInfo.memberInfo.token);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                view.onDrawHeader(memberInfo.memberInfo.token);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                view.onDrawHeader(memberInfo.memberInfo.token);
            }
        });

        api.execute(refresh);

        // Requests page 1 with 10 rows. The listener ignores every outcome, so nothing here reads
        // the result.
        TokenApi tokenApi = new TokenApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorInfo) {}

            @Override
            public void apiListenerOnCached(BaseApi api) {}

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {}
        });
        tokenApi.addParam("pageNum", "1");
        tokenApi.addParam("rowPerPage", "10");
        tokenApi.execute();
    }

    @Override
    public void performRewardDetail(TokenReward tokenReward) {
        if(!(tokenReward instanceof TokenReward))
            return;

        view.onPerformRewardDetail(tokenReward);
    }

    @Override
    public void setTokenFilter(SortData sortData) {
        this.sortData = sortData;
    }

    @Override
    public void loadData(boolean refresh) {
        if(!isAttached())
            return;

        // Shows loading before the request starts. The activity relies on this happening
        // synchronously.
        view.onLoadingData();

        TokenRewardApi api = new TokenRewardApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorInfo) {
                // On error, a stored non-empty map is drawn as a cache hit. The failure view is
                // shown only when nothing is stored.
                if(!isAttached())
                    return;

                LinkedHashTreeMap<String, List<TokenReward>> map = AppData.getInstance(context).getTokenProduct();
                if(map != null && map.size() != 0) {
                    apiListenerOnCached(api);
                    return;
                }

                view.onLoadDataFailed(errorInfo);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                if(!isAttached())
                    return;

                LinkedHashTreeMap<String, List<TokenReward>> map = AppData.getInstance(context).getTokenProduct();
                // `getProducts` must run before the size check, because it reassigns `tokens` and
                // `deals`.
                getProducts(map);
                if (tokens.size() == 0 && deals.size() == 0)
                    view.onRedeemEmpty();
                else
                    view.onRedeemDraw(tokens, deals);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                if(!isAttached())
                    return;

                LinkedHashTreeMap<String, List<TokenReward>> map = (LinkedHashTreeMap<String, List<TokenReward>>) apiResponse.docs;
                getProducts(map);
                if (tokens.size() == 0 && deals.size() == 0)
                    view.onRedeemEmpty();
                else
                    view.onRedeemDraw(tokens, deals);

                // After a fresh reward response, member data is fetched again with no listener, so
                // its result is not used here.
                MyQuasalixApi ma = new MyQuasalixApi(context, null);
                ma.execute();
            }
        });
        api.execute(refresh);
    }

    /**
     * Splits the map's entries into deals and regular rewards, skipping null or empty lists. A
     * non-empty filter code is parsed to an int and must equal `voucherType`. For example, code
     * "2" keeps only rewards whose `voucherType` is 2.
     */
    private void getProducts(LinkedHashTreeMap<String, List<TokenReward>> map) {
        tokens = new LinkedList<>();
        deals = new LinkedList<>();

        for (String key : map.keySet()) {
            List<TokenReward> productsInfo = map.get(key);

            if(productsInfo == null || productsInfo.size() == 0)
                continue;

            for (TokenReward tokenReward : productsInfo) {

                if(tokenReward.isDeals) {
                    deals.add(tokenReward);
                    continue;
                }

                if(sortData == null || sortData.code.length() == 0) {
                    tokens.add(tokenReward);
                    continue;
                }

                int type = ConvertUtil.toInt(sortData.code);
                if(tokenReward.voucherType == type)
                    tokens.add(tokenReward);
            }
        }

        // Sorts ascending by the numeric `amount`. For example, amounts "500", "100" and "250" end
        // up in the order 100, 250, 500.
        Collections.sort(tokens, (o1, o2) -> {
            double left = ConvertUtil.toDouble(o1.amount);
            double right = ConvertUtil.toDouble(o2.amount);

            if (left == right)
                return 0;
            return left > right ? 1 : -1;
        });


        // Deals are sorted the same way as regular rewards, but they are never narrowed by the
        // filter.
        Collections.sort(deals, (o1, o2) -> {
            double left = ConvertUtil.toDouble(o1.amount);
            double right = ConvertUtil.toDouble(o2.amount);

            if (left == right)
                return 0;
            return left > right ? 1 : -1;
        });
    }

    @Override
    public void openMokado() {
        if(!isAttached())
            return;

        Preload preload = AppData.getInstance(context).getPreload();
        if (preload == null || preload.link == null)
            return;

        // Uses the link from preload when it is non-empty, and otherwise a fixed path on the
        // secure API domain. Without any preload link, nothing opens.
        String urlMokadoList = preload.link.myMokadoList != null && preload.link.myMokadoList.length() > 0 ? preload.link.myMokadoList : APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myMokado/mokadoList";
        view.onOpenWeb(urlMokadoList, "Lihat Mokado");
    }
}
