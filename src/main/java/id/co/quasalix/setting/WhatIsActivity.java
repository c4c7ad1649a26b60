/*
 * A popup screen that shows the "about" content inside a custom scroll view. It reacts to only one
 * scroll event: whenever scrolling goes idle, it animates the toolbar. After the first layout pass
 * it sizes the content container to the screen width minus a margin. It then sets the image height
 * in proportion to that width, so the picture keeps a fixed shape on phones and tablets.
 */
package id.co.quasalix.setting;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.common.util.QuasalixUtil;

public class WhatIsActivity extends PopupActivity {
    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getName() {
        return "About ExampleShop";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
    }

    private void initLayout() {
        addContentView(R.layout.activity_what_is);
        setTitle(getString(R.string.about_quasalix));
        MyScrollView listView = (MyScrollView) findViewById(R.id.myScrollView);
        // Only idle does anything; scroll, move and flingTop are left empty, so the toolbar is
        // animated once motion stops rather than during it.
        listView.setListener(new MyScrollListener() {
            @Override
            public void scroll(int diffY) {
            }

            @Override
            public void idle() {
                animateToolbar();
            }

            @Override
            public void move(float diff) {
            }

            @Override
            public void flingTop(int score) {
            }
        });

        // Posting to the image view defers the sizing until that view is attached to the window,
        // so its layout params and the window metrics are available.
        findViewById(R.id.imageView2).post(() -> {
            // The margin is in raw pixels, not dp, so it takes up a different share of the width
            // on screens of different density.
            int margin = QuasalixUtil.isTablet(this) ? 150 : 50;
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int widthPixels = displaymetrics.widthPixels;
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) findViewById(R.id.layoutAbout).getLayoutParams();
            // The container width is the screen width minus the margin, for example 1080 − 50 =
            // 1030 on a non-tablet that is 1080 pixels wide.
            frameParams.width = widthPixels - margin;
            // The height comes from the container width, not from the image's own width; for a
            // width of 1030 it becomes (int)(1030 × 0.5888157894736842) = 606, with the fraction
            // cut off.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.imageView2)).getLayoutParams();
            // keep the image's height/width aspect ratio
            params.height = (int) (frameParams.width * 0.5888157894736842);
            findViewById(R.id.imageView2).setLayoutParams(params);
        });
    }
}
