/*
 * Section that appends a widget view to the home container, hosts its fragment, gives it the
 * parent's shared progress bar, and fills it from this object's pulsaWidget headers.
 */
package id.co.quasalix.mainpage.home.cache;

import android.view.ViewGroup;

import id.co.quasalix.mainpage.cache.Header;
import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.home.HomePulseWidgetView;

import java.util.List;

public class HomePulseWidget extends BaseHomeData {

    public List<Header> pulsaWidget;

    @Override
    public void draw(HomeFragment parent, boolean extension) {
        // An IllegalArgumentException from any step is printed and swallowed, so draw returns
        // normally; the view may already be in the container by then.
        try {
            ViewGroup containerView = parent.getContainerView();
            HomePulseWidgetView view = new HomePulseWidgetView(containerView.getContext());
            containerView.addView(view);
            view.addFragment();
            view.setCustomProgressBar(parent.getProgressBarView());
            view.setData(this, extension);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
