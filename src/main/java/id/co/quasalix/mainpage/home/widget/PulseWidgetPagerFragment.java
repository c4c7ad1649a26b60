/*
 * Home-page version of the pulse pager. Its adapter maps the widget's header list to widget
 * fragments, and a custom tab view either switches pages or opens the full pulse screen. setData
 * may arrive while the adapter is still null; the data is then stored and applied at the end of
 * init. Each setData rebuilds the adapter when header links change, refreshes the tabs and hands
 * the shared progress bar to every page. Intents, send and resume go to the current page when it
 * supports them, and scroll hides the keyboard once the root leaves the screen.
 */
package id.co.quasalix.mainpage.home.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.isipulsa.PulseActivity;
import id.co.quasalix.isipulsa.PulsePagerFragment;
import id.co.quasalix.isipulsa.aqua.AquaFragment;
import id.co.quasalix.isipulsa.pulse.PulseFragment;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.cache.Header;
import id.co.quasalix.mainpage.home.cache.HomePulseWidget;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.List;

public class PulseWidgetPagerFragment extends PulsePagerFragment {
    /**
     * Kept so that setData can reapply it to the fragments of a rebuilt adapter.
     */
    private HCustomProgressbar hCustomProgressbar;
    private HomePulseWidget data;
    private View llRoot;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pulse_widget_pager;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        // Looked up in the container; scroll and isViewOnScreen dereference it, so they must run
        // after init.
        llRoot = container.findViewById(R.id.llRoot);
        // Replays data that an earlier setData stored while the adapter was null.
        if (data != null) setData(data);
    }

    @Override
    protected FragmentStatePagerAdapter createAdapter() {
        return new PulseWidgetAdapter(getChildFragmentManager());
    }

    private void tabClicked() {
        if (null == getActivity()) return;
        // Sets MainPageActivity's expand flag on a tab tap; other host activities are left alone.
        if (getActivity() instanceof MainPageActivity) ((MainPageActivity) getActivity()).expand = true;
    }

    public void setIntent(Intent intent) {
        // PulseWidgetAdapter returns the same instance it gave the pager, so this reaches the page
        // being shown. Only an Aqua page takes the intent.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof AquaFragment) {
            ((AquaFragment) fragment).setIntent(intent);
        }
    }

    public void send() {
        // Same lookup as setIntent; the call does nothing unless the current page is an Aqua
        // fragment.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof AquaFragment) {
            ((AquaFragment) fragment).send();
        }
    }

    @Override
    public boolean back() {
        return false;
    }

    public void setData(HomePulseWidget data) {
        PulseWidgetAdapter adapter = (PulseWidgetAdapter) pagerAdapter;
        if (null == adapter) {
            this.data = data;
            return;
        }
        // Keeps every page alive: 6 headers give a limit of 5. Missing data gives 0.
        viewPager.setOffscreenPageLimit((data != null && data.pulsaWidget != null) ? data.pulsaWidget.size() - 1 : 0);

        List<Header> newHeaderList = (data != null && data.pulsaWidget != null) ? data.pulsaWidget : null;
        // Checked before the list is replaced, because isChange reads the adapter's old list.
        boolean change = adapter.isChange(newHeaderList);
        adapter.setHeaderList(newHeaderList);
        if (change) {
            // A new adapter brings fresh fragment instances. The pager gets it before notifying,
            // and start is called afterwards.
            pagerAdapter = adapter = (PulseWidgetAdapter) createAdapter();
            adapter.setHeaderList(newHeaderList);
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            start();
        } else adapter.notifyDataSetChanged();
        // Posted to the pager's queue, so page 0's show runs after the adapter change is handled
        // rather than inside this call.
        viewPager.post(() -> ((BaseFragment) pagerAdapter.getItem(0)).show());
        PulseWidgetTabView tabView = (PulseWidgetTabView) pulseTabView;
        tabView.reload(data);
        // Each setData installs a listener that captures its own data, so taps use the latest
        // list. A tag outside the list, or no data, is ignored. A "more" link opens the pulse
        // activity; any other link jumps to that page without animation.
        tabView.setListener(view -> {
            tabClicked();
            int position = ConvertUtil.toInt(view.getTag());
            if (data == null || data.pulsaWidget == null || position < 0 || position >= data.pulsaWidget.size())
                return;
            if ("more".equalsIgnoreCase(data.pulsaWidget.get(position).link))
                PulseActivity.open(getContext(), null, 0);
            else viewPager.setCurrentItem(position, false);
        });
        // Reapplies the stored progress bar to the pages, which may be new.
        setCustomProgressBar(hCustomProgressbar);
        // Syncs the tab highlight with the pager's current page.
        tabView.setSelection(viewPager.getCurrentItem());
    }

    /**
     * Stores the bar, then hands it to every adapter page that is a PulseFragment. With no adapter
     * yet, the bar is only stored.
     */
    public void setCustomProgressBar(HCustomProgressbar hCustomProgressbar) {
        this.hCustomProgressbar = hCustomProgressbar;
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getItem(i) instanceof PulseFragment) {
                PulseFragment fragment = (PulseFragment) pagerAdapter.getItem(i);
                fragment.setCustomProgressbar(hCustomProgressbar);
            }
        }
    }

    public void scroll() {
        // Hides the soft keyboard once no part of the root is visible.
        if (!isViewOnScreen()) {
            InputMethodManager imm = (InputMethodManager) llRoot.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(llRoot.getWindowToken(), 0);
        }
    }

    public boolean isViewOnScreen() {
        Rect currentViewport = new Rect();
        // getHitRect fills the rect with the root's bounds, and getLocalVisibleRect then
        // overwrites it. The result is true when any part of the root is visible.
        llRoot.getHitRect(currentViewport);
        return llRoot.getLocalVisibleRect(currentViewport);
    }

    @Override
    public void resume() {
        // Before init there is no pager, so nothing happens. Only a PulseFragment page refreshes
        // its widget history.
        if (viewPager == null) return;
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment == null) return;
        if (!(fragment instanceof PulseFragment)) return;
        ((PulseFragment) fragment).setWidgetHistory();
    }

}
