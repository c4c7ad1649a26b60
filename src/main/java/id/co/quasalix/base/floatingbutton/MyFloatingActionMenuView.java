/*
 * Wraps a floating action menu with home, inbox and back-to-top buttons. It dims its own
 * background while the menu is open and can slide off-screen by a fixed height. init inflates the
 * layout, builds two animator sets whose end listeners swap the menu icon and colour, and installs
 * a toggle listener that calls _show or _hide. onLayout then places the three buttons and their
 * labels by hand relative to the menu. hide and show animate translationY; the listener receives
 * the back-to-top tap.
 */
package id.co.quasalix.base.floatingbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import id.co.quasalix.R;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.mainpage.MainPageActivity;

public class MyFloatingActionMenuView extends FrameLayout {

    private FloatingActionMenu fabMenu;
    private FloatingActionButton fabButtonBack;
    private FloatingActionButton fabButtonHome;
    private FloatingActionButton fabButtonInbox;
    /**
     * Distance that hide slides the view down, read from the heightFloatMenu dimension in init.
     */
    private int height;
    /**
     * Runs when the menu opens and ends with the accent colour and close icon; animatorCollapseSet
     * ends with the normal colour and home icon.
     */
    private AnimatorSet animatorExpandSet;
    private AnimatorSet animatorCollapseSet;
    private FloatingActionMenu.OnMenuToggleListener onMenuToggleListener;
    private IMyFloatingActionMenuListener listener;

    public MyFloatingActionMenuView(Context context) {
        super(context);
        init();
    }

    public MyFloatingActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyFloatingActionMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(final IMyFloatingActionMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after the menu closes. It installs the expand set for the next open and makes the
     * container transparent and non-clickable, so it stops consuming taps.
     */
    private void _hide() {
        if( onMenuToggleListener != null ) onMenuToggleListener.onMenuToggle(false);
        fabMenu.setIconToggleAnimatorSet(animatorExpandSet);
        setClickable(false);
        setBackgroundResource( android.R.color.transparent );
    }

    /**
     * Runs after the menu opens. It installs the collapse set for the next close; a tap on the
     * dimmed background closes the menu with animation, and setOnClickListener makes the view
     * clickable again.
     */
    private void _show() {
        if( onMenuToggleListener != null ) onMenuToggleListener.onMenuToggle(true);
        fabMenu.setIconToggleAnimatorSet(animatorCollapseSet);
        setOnClickListener(v -> {
            fabMenu.toggle(true);
        });
        setBackgroundResource(R.color.colorFloatingButtonContaninerOpacity);
    }

    public void init() {
        View view = inflate(getContext(), getLayout(), this);

        height = getContext().getResources().getDimensionPixelSize(R.dimen.heightFloatMenu);

        fabMenu = view.findViewById(R.id.fabMenu);
        // Both animators rotate from 0 to 0, so the icon does not turn; the sets serve to run
        // their end listeners, which swap the icon and colour.
        ObjectAnimator objectAnimatorFabMenuExpand = ObjectAnimator.ofFloat(fabMenu.getMenuIconView(), "rotation", new float[] {0, 0});
        ObjectAnimator objectAnimatorFabMenuCollapse = ObjectAnimator.ofFloat(fabMenu.getMenuIconView(), "rotation", new float[] {0, 0});

        animatorExpandSet = new AnimatorSet();
        animatorExpandSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Any cached drawing bitmap of the icon view is recycled before the image is
                // replaced.
                Bitmap bm = fabMenu.getMenuIconView().getDrawingCache();
                if( bm != null ) bm.recycle();
                fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.colorAccent));
                fabMenu.getMenuIconView().setImageResource(R.drawable.ic_close);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        animatorExpandSet.play(objectAnimatorFabMenuExpand);

        animatorCollapseSet = new AnimatorSet();
        animatorCollapseSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Bitmap bm = fabMenu.getMenuIconView().getDrawingCache();
                if( bm != null ) bm.recycle();
                fabMenu.setMenuButtonColorNormal(getResources().getColor(R.color.colorFloatingMenuNormal));
                fabMenu.getMenuIconView().setImageResource(R.drawable.ic_home);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        animatorCollapseSet.play(objectAnimatorFabMenuCollapse);

        // The menu starts closed, so the expand set comes first.
        fabMenu.setIconToggleAnimatorSet(animatorExpandSet);
        fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if( opened == true ) MyFloatingActionMenuView.this._show();
                else MyFloatingActionMenuView.this._hide();
            }
        });

        fabButtonHome = view.findViewById( R.id.fabButtonHome );
        fabButtonHome.setOnClickListener(view1 -> {
            // The menu is open while this button is visible, so the toggle closes it before the
            // main page opens.
            toogle();
            MainPageActivity.open(getContext());
        });

        fabButtonInbox = view.findViewById( R.id.fabButtonInbox );
        fabButtonInbox.setOnClickListener(view1 -> {
                toogle();
                NotificationActivity.open(getContext(), 0, null);
        });

        fabButtonBack = view.findViewById( R.id.fabButtonBack );
        fabButtonBack.setOnClickListener( view1 -> {
            if( listener != null ) listener.onBackToTop();
        });

        // In the layout preview the container is left as inflated instead of being made
        // transparent and non-clickable.
        if( isInEditMode() == true ) return;
        _hide();
    }

    /**
     * Replaces the positions set by the parent layout for the three buttons. Each label's right
     * edge meets its button's left edge and is centred on a mini-button height: top + mini/2 -
     * labelHeight/2.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int fab_size_normal = getResources().getDimensionPixelSize(R.dimen.fab_size_normal);
        int fab_size_mini = getResources().getDimensionPixelSize(R.dimen.fab_size_mini);

        // back
        int left1 = fabMenu.getRight() - fabButtonBack.getMeasuredWidth() - fab_size_normal - getResources().getDimensionPixelSize( R.dimen.floatingBackButtonMarginRight);
        // With normal 56 and mini 40, the offset is -(56 - 40) + 28 - 20 = -8, so the back
        // button's top is menuBottom - backHeight - 8.
        int top1 = fabMenu.getBottom() - fabButtonBack.getMeasuredHeight() - (fab_size_normal - fab_size_mini) + (fab_size_normal/2) - (fab_size_mini/2);
        fabButtonBack.layout(left1, top1, left1 + fabButtonBack.getMeasuredWidth(), top1 + fabButtonBack.getMeasuredHeight());

        // back label
        View labelBack = (View) fabButtonBack.getTag(R.id.fab_label);
        int top_labelBack_final = top1 + (fab_size_mini/2) - (labelBack.getMeasuredHeight()/2);
        int left_labelBack_final = left1 - labelBack.getMeasuredWidth();
        labelBack.layout(left_labelBack_final, top_labelBack_final, left_labelBack_final + labelBack.getMeasuredWidth(), top_labelBack_final + labelBack.getMeasuredHeight());

        // inbox
        int left2 = left1 + fab_size_mini - getResources().getDimensionPixelSize( R.dimen.floatingInboxMarginRight );
        // The inbox button sits above the back button by its own height plus
        // floatingInboxMarginBottom, and is shifted right by mini minus floatingInboxMarginRight.
        int top2 = top1 - fabButtonInbox.getMeasuredHeight() - getResources().getDimensionPixelSize( R.dimen.floatingInboxMarginBottom );
        fabButtonInbox.layout( left2, top2, left2 + fabButtonInbox.getMeasuredWidth(), top2 + fabButtonInbox.getMeasuredHeight());

        // inbox label
        View labelInbox = (View) fabButtonInbox.getTag(R.id.fab_label);
        int top_labelInbox_final = top2 + (fab_size_mini/2) - (labelInbox.getMeasuredHeight()/2);
        int left_labelInbox_final = left2 - labelInbox.getMeasuredWidth();
        labelInbox.layout(left_labelInbox_final, top_labelInbox_final, left_labelInbox_final + labelInbox.getMeasuredWidth(), top_labelInbox_final + labelInbox.getMeasuredHeight());


        // home
        int left3 = fabMenu.getRight() - fabButtonHome.getMeasuredWidth() - getResources().getDimensionPixelSize( R.dimen.floatingLabelMarginRight );
        // Home is right-aligned to the menu with floatingLabelMarginRight and raised by its height
        // plus the normal size plus the floatingBackButtonMarginRight dimension.
        int top3 = fabMenu.getBottom() - fabButtonHome.getMeasuredHeight() - fab_size_normal - getResources().getDimensionPixelSize( R.dimen.floatingBackButtonMarginRight );
        fabButtonHome.layout( left3, top3, left3 + fabButtonHome.getMeasuredWidth(), top3 + fabButtonHome.getMeasuredHeight());

        // home label
        View labelHome = (View) fabButtonHome.getTag(R.id.fab_label);
        int top_labelHome_final = top3 + (fab_size_mini/2) - (labelHome.getMeasuredHeight()/2);
        int left_labelHome_final = left3 - labelHome.getMeasuredWidth();
        labelHome.layout(left_labelHome_final, top_labelHome_final, left_labelHome_final + labelHome.getMeasuredWidth(), top_labelHome_final + labelHome.getMeasuredHeight());
    }

    public boolean isOpened() {
        return fabMenu.isOpened();
    }

    public void hideMenu() {
        fabMenu.close(true);
    }

    /**
     * Skipped when translationY already equals height exactly. Otherwise the view slides down from
     * wherever it is, so a call during show's animation reverses it.
     */
    public void hide() {
        // check current position!!!!
        if( this.getTranslationY() == height ) return;
        animate().translationY(height).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    /**
     * Same exact comparison against 0, sliding back up with an accelerating curve.
     */
    public void show() {
        // check current position!!!!
        if( this.getTranslationY() == 0 ) return;
        animate().translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    /**
     * Animated toggle; the overload below lets the caller turn the animation off.
     */
    public void toogle() {
        fabMenu.toggle(true);
    }

    public void toogle(boolean animate) {
        fabMenu.toggle(animate);
    }

    /**
     * Called from every constructor through init, so an override must not depend on fields of the
     * subclass, which are not yet assigned at that point.
     */
    protected int getLayout() {
        return R.layout.view_my_floating_action_menu;
    }
}
