/*
 * Declares the presenter and view pair for the token reward screen. The presenter loads data,
 * applies a filter, opens reward details and Mokado, while the view receives reward and deals
 * lists, an empty state, a header url, detail requests and web pages to open.
 */
package id.co.quasalix.myelevenia.token.reward;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;
import id.co.quasalix.mainpage.deals.SortData;
import id.co.quasalix.myelevenia.token.history.Token;

import java.util.List;

public interface ITokenRewardContract {

    interface ITokenRewardPresenter extends IBaseDataPresenter<ITokenRewardView> {
        void loadMyQuasalixData(boolean isLoadPaging);

        void performRewardDetail(TokenReward reward);

        void openMokado();

        void setTokenFilter(SortData sortData);
    }

    interface ITokenRewardView extends IBaseDataView< Token> {
        void onRedeemDraw(List<TokenReward> list, List<TokenReward> dealsList);
        void onRedeemEmpty();
        void onPerformRewardDetail(TokenReward reward);
        void onDrawHeader(String url);
        void onOpenWeb(String title, String url);
    }
}
