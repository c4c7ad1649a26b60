package id.co.quasalix.mainpage.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;

/**
 * One section of the home page. HomeFragment's container holds only these, and passes its
 * lifecycle on to each of them.
 */
public abstract class HomeView extends FrameLayout implements IBaseView {

    public HomeView(Context context) {
        super(context);
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setData(BaseHomeData data, boolean extension);

    public abstract void reloadImage();

    public void resume() {
    }

    public void pause() {
    }

    public void setIntent(Intent intent) {
    }
}
