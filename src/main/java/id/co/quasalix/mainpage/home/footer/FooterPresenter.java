/*
 * Turns footer data and taps into calls on the footer view. setData hands each banner to the view
 * to draw. The four open methods read a link from the cached preload data held by AppData and ask
 * the view to deep-link to it. track sends an analytics event. Every view call is gated on
 * isAttached, so calls made while the view is detached do nothing.
 */
package id.co.quasalix.mainpage.home.footer;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class FooterPresenter extends BasePresenter<IFooterContract.IFooterView> implements IFooterContract.IFooterPresenter {

    FooterPresenter(IFooterContract.IFooterView view, Context context) {
        super(view, context);
    }

    @Override
    public void setData(List<BannerItem> list) {
        // Checked once before the loop; banners are then drawn in list order, one drawData call
        // each.
        if (!isAttached()) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            BannerItem bannerItem = list.get(i);
            view.drawData(bannerItem);
        }
    }

    @Override
    public void openAgreement() {
        Preload preload = AppData.getInstance(context).getPreload();

        // Each link level may be absent. A missing preload, link block or agreement URL makes this
        // a silent no-op, as it does in the redeem, blog and contact-us methods below.
        if (preload != null && preload.link != null && preload.link.agreement != null) {
            if (!isAttached()) {
                return;
            }

            view.deeplink(preload.link.agreement);
        }
    }

    @Override
    public void openReedem() {
        Preload preload = AppData.getInstance(context).getPreload();

        if (preload != null && preload.link != null && preload.link.redeem != null) {
            if (!isAttached()) {
                return;
            }

            view.deeplink(preload.link.redeem);
        }
    }

    @Override
    public void track(String name) {
        // The category is fixed, the action is the converted name followed by " Link", and the
        // label is the converted name alone.
        HGoogleAnalyticWrapperSingleton.getInstance(context).send(
                "Footer Mobile",
                ConvertUtil.toString(name) + " Link",
                ConvertUtil.toString(name),
                System.currentTimeMillis());
    }

    @Override
    public void opeBlog() {
        Preload preload = AppData.getInstance(context).getPreload();

        if (preload != null && preload.link != null && preload.link.blog != null) {
            if (!isAttached()) {
                return;
            }

            view.deeplink(preload.link.blog);
        }
    }

    @Override
    public void openContactUs() {
        Preload preload = AppData.getInstance(context).getPreload();

        if (preload != null && preload.link != null && preload.link.contactUs != null) {
            if (!isAttached()) {
                return;
            }

            view.deeplink(preload.link.contactUs);
        }
    }
}
