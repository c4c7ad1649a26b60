/*
 * A FrameLayout banner that stays hidden until show() is called. It then slides in from the top,
 * waits three seconds and slides out, or slides out at once when tapped. When isMemberInfo() is
 * true, which is the default, show waits 300 ms and asks the presenter for member info. The
 * slide-in then runs only when the presenter calls back onDataLoaded with a name. Subclasses can
 * override getLayout and isMemberInfo to show a banner without member data.
 */
package id.co.quasalix.base.welcomelogin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.memberinfo.MemberInfo;

public class WelcomeLoginView extends FrameLayout implements IWelcomeLoginContract.IWelcomeLoginView{

    private WelcomeLoginPresenter presenter;
    private Animation fadeOut;
    private Runnable fadeOutRunnable;

    protected TextView tvName;

    public WelcomeLoginView(Context context) {
        super(context);
        init();
    }

    public WelcomeLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelcomeLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WelcomeLoginView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        View view = inflate(getContext(), getLayout(), this);

        // In the layout editor it stops right after inflation, so no presenter is created and no
        // cached data is touched.
        if (isInEditMode())
            return;

        presenter = new WelcomeLoginPresenter(this, getContext());

        setVisibility(GONE);

        // initiate layout
        tvName = view.findViewById(R.id.tvName);

        // A tap cancels the pending three-second hide and starts the slide-out at once.
        setOnClickListener(v -> {

            if (fadeOutRunnable != null)
                removeCallbacks(fadeOutRunnable);

            startAnimation(fadeOut);
        });
    }

    public void show(){

        if(!isMemberInfo()) {
            anim();
            return;
        }

        // load member info after a short delay
        postDelayed(() -> presenter.loadMemberInfo(),300);
    }

    private void anim() {

        // The slide-out is rebuilt on each run, and when it ends the banner becomes GONE.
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

        final Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        fadeIn.setDuration(400);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The runnable is kept in a field so that a tap can remove it before it fires.
                fadeOutRunnable = () -> startAnimation(fadeOut);
                postDelayed(fadeOutRunnable,3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The banner is made visible first so the slide-in animation can be drawn.
        setVisibility(VISIBLE);
        startAnimation(fadeIn);
    }

    protected int getLayout(){
        return R.layout.view_welcome_login;
    }

    protected boolean isMemberInfo() {
        return true;
    }

    @Override
    public void onDataLoaded(MemberInfo memberInfo) {

        // The text is built as the welcome string resource, a comma, then the member name, for
        // example "Welcome, Dewi".
        tvName.setText(String.format("%s, %s", getResources().getString(R.string.welcome), memberInfo.memberInfo.name));

        anim();
    }

    @Override
    public void onAttachView() {

        presenter.onAttach(this);
    }

    @Override
    public void onDetachView() {

        presenter.onDetach();
    }
}
