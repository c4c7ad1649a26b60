/*
 * A banner view that slides in from the top with a welcome line, stays about three seconds, then
 * slides out and hides itself. show() either displays it at once or, when isMemberInfo is true
 * (the default), waits 300 ms, requests member info, and displays the banner only when a name is
 * cached. A tap cancels the timed exit and slides the banner out at once. Subclasses can override
 * getLayout and isMemberInfo to change the content and skip the member lookup.
 */
package id.co.quasalix.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.MemberInfoApi;

public class WelcomeLoginView extends FrameLayout {
    private Animation fadeOut;
    private Runnable fadeOutRunnable;
    protected TextView tvName;

    public WelcomeLoginView(Context context) {
        super(context);
        init();
    }

    public WelcomeLoginView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelcomeLoginView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WelcomeLoginView(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Hook for subclasses; when false, show skips the member request and _show leaves tvName
     * untouched.
     */
    protected boolean isMemberInfo() {
        return true;
    }

    protected int getLayout() {
        return R.layout.view_welcome_login;
    }

    private void init() {
        View view = inflate(getContext(), getLayout(), this);
        // In the layout editor the view stays visible and unwired so its preview shows; at run
        // time it starts hidden until _show.
        if(!isInEditMode()) {
            setVisibility(GONE);
            tvName = (TextView) view.findViewById(R.id.tvName);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping the pending timed exit stops fadeOut from starting a second time
                    // after the tap has started it.
                    if (fadeOutRunnable != null)
                        removeCallbacks(fadeOutRunnable);
                    startAnimation(fadeOut);
                }
            });
        }
    }

    public void show(){
        if(!isMemberInfo()){
            _show();
        } else {
            // The request runs 300 ms later. Its error callback does nothing, so an error never
            // shows the banner.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MemberInfoApi api = new MemberInfoApi(getContext(), new ApiListener() {
                        @Override
                        public void apiListenerOnError(BaseApi api, String errorCode) {

                        }

                        @Override
                        public void apiListenerOnCached(BaseApi api) {
                            _show();
                        }

                        @Override
                        public void apiListenerOnResponse(BaseApi api, ApiResponse rs) {
                            apiListenerOnCached(api);
                        }
                    });
                    api.execute(true);
                }
            }, 300);
        }
    }

    private void _show(){
        // Returns without showing anything when no non-empty member name is cached.
        if(isMemberInfo()) {
            MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
            if (memberInfo == null || memberInfo.memberInfo == null || memberInfo.memberInfo.name == null || memberInfo.memberInfo.name.length() == 0)
                return;

            tvName.setText(getResources().getString(R.string.welcome) + ", " + memberInfo.memberInfo.name);
        }

        // The exit animation sets the view GONE again when it ends. It is built here so the tap
        // handler and the timed runnable share the same instance.
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        Animation anima = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        anima.setDuration(400);
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The timed exit starts 3000 ms after the 400 ms entry ends, and is kept in a
                // field so a tap can cancel it.
                fadeOutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        startAnimation(fadeOut);
                    }
                };
                postDelayed(fadeOutRunnable, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Made visible before the entry animation starts, since a GONE view is not drawn.
        setVisibility(VISIBLE);
        startAnimation(anima);
    }
}
