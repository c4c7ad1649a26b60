/*
 * Starts a member-data API load, and on each of its outcomes (error, cached or fresh response)
 * redraws the member info read from the shared AppData cache rather than from the response. The
 * error outcome also shows a failure message after that redraw. It also resolves a page title to a
 * web URL from the preloaded link set, falling back to fixed paths on the secure domain.
 * Separately, it pushes the cached recently viewed product list to the view and fills each
 * product's numeric prices from its price text.
 */
package id.co.quasalix.myelevenia;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.productuser.myviews.cache.MyViewList;
import id.co.quasalix.util.ConvertUtil;

/**
 * Presenter for the My Quasalix screen. Every view call is guarded by isAttached, so API callbacks
 * that arrive after detach do nothing.
 */
public class MyQuasalixPresenter extends BasePresenter<IMyQuasalixContract.IMyQuasalixView> implements IMyQuasalixContract.IMyQuasalixPresenter {

    MyQuasalixPresenter(IMyQuasalixContract.IMyQuasalixView view, Context context) {
        super(view, context);
    }

    @Override
    public void loadData(boolean force) {
        // A new API object is built per call, with the shared listener below; the force flag is
        // passed straight to execute.
        MyQuasalixApi api = new MyQuasalixApi(context, mApiListener);
        api.execute(force);
    }

    public void doDrawData() {
        if (!isAttached()) {
            return;
        }
        // Reads whatever member info is cached at callback time; with none cached nothing is
        // drawn.
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null) {
            return;
        }
        view.drawData(memberInfo, false, 0, 0);
    }

    @Override
    public void doOpenWeb(String pageTitle) {
        if (!isAttached()) {
            return;
        }
        Preload preload = AppData.getInstance(context).getPreload();
        if (preload == null || preload.link == null) {
            return;
        }
        // Titles match case-insensitively; a title matching none of the four branches opens
        // nothing.
        if ("Pesanan".equalsIgnoreCase(pageTitle)) {
            view.onOpenWeb(preload.link.myOrderList, pageTitle);
        } else if ("Airlines".equalsIgnoreCase(pageTitle)) {
            view.onOpenWeb(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myAirTiket/list.do", pageTitle);
        } else if ("e-Coupon".equalsIgnoreCase(pageTitle)) {
            String url;
            // The preloaded link wins when non-empty, so a null or "" myEcoupon falls back to the
            // domain plus "/myelevenia/myecoupon/list".
            if (preload.link.myEcoupon != null && preload.link.myEcoupon.length() > 0) {
                url = preload.link.myEcoupon;
            } else {
                url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myecoupon/list";
            }
            view.onOpenWeb(url, pageTitle);
        } else if ("Lihat Mokado".equalsIgnoreCase(pageTitle)) {
            String url;
            if (preload.link.myMokadoList != null && preload.link.myMokadoList.length() > 0) {
                url = preload.link.myMokadoList;
            } else {
                url = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/myMokado/mokadoList";
            }
            view.onOpenWeb(url, pageTitle);
        }
    }

    @Override
    public void doUpdateMyView() {
        if (!isAttached()) return;
        MyViewList myViewList = AppData.getInstance(context).getMyViewList();
        boolean isEmpty;
        // A null holder, null list or zero-size list all count as empty, and the view then
        // receives the possibly null holder.
        if (myViewList == null || myViewList.list == null || myViewList.list.size() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        // The view is told first with prices unconverted; on empty input this is the only call.
        view.onUpdateMyView(isEmpty, myViewList);
        if (isEmpty) return;

        for (int i = 0; i < myViewList.list.size(); i++) {
            Product product = myViewList.list.get(i);
            // Overwrites the numeric price fields in place on the cached Product objects, so the
            // second view call below sees the converted values.
            product.priceFinal = ConvertUtil.moneytoDouble(product.priceFinalText);
            product.priceSell = ConvertUtil.moneytoDouble(product.priceSellText);
        }
        view.onUpdateMyView(isEmpty, myViewList);
    }

    private void doLoadDataFailed() {
        if (!isAttached()) return;
        view.onLoadDataFailed(context.getString(R.string.update_failed));
    }

    /**
     * Error redraws cached data before reporting the failure, so the screen still shows the last
     * known member info.
     */
    private ApiListener mApiListener = new ApiListener() {
        @Override
        public void apiListenerOnError(BaseApi api, String errorMessage) {
            doDrawData();
            doLoadDataFailed();
        }

        @Override
        public void apiListenerOnCached(BaseApi api) {
            doDrawData();
        }

        @Override
        public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
            doDrawData();
        }
    };
}
