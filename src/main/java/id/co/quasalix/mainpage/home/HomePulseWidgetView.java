/*
 * A home section that hosts a PulseWidgetPagerFragment in its flFragment container and forwards
 * data, resume and intent calls to it. The context must be a MainActivity, whose fragment manager
 * adds and removes the fragment. addFragment must run before setData, setCustomProgressBar, resume
 * or setIntent, since all of them use the fragment field.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomePulseWidget;
import id.co.quasalix.mainpage.home.widget.PulseWidgetPagerFragment;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class HomePulseWidgetView extends HomeView{

    private MainActivity activity;
    private PulseWidgetPagerFragment fragment;

    public HomePulseWidgetView(Context context) {
        super(context);
        init();
    }

    public HomePulseWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePulseWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_home_pulse_widget, this);

        // The layout editor's context is not a MainActivity, so the cast is skipped there.
        if(isInEditMode())
            return;
        activity = (MainActivity)getContext();
    }

    public void addFragment() {
        fragment = new PulseWidgetPagerFragment();
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragment, fragment)
                .commitAllowingStateLoss();
    }

    public void setCustomProgressBar(HCustomProgressbar progressBar) {
        fragment.setCustomProgressBar(progressBar);
    }

    @Override
    public void onViewRemoved(View child) {
        // Removing any child view also removes the hosted fragment.
        remove();
        super.onViewRemoved(child);
    }

    @Override
    public void setData(BaseHomeData data, boolean force) {
        HomePulseWidget pulseWidget = (HomePulseWidget)data;
        fragment.setData(pulseWidget);
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void onDetachView() {

    }

    @Override
    public void reloadImage() {

    }

    public void remove() {
        try {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            // executePendingTransactions runs the removal at once. An IllegalStateException, such
            // as a commit after the state is saved, is printed and otherwise ignored.
            activity.getSupportFragmentManager().executePendingTransactions();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        fragment.resume();
    }

    @Override
    public void setIntent(Intent intent)
    {
        fragment.setIntent(intent);
    }
}
