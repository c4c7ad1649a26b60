/*
 * Drop-down panel with eight category items that slides in from above. The panel llMenu is hidden
 * by translating it up by its own height: show animates it to 0 and marks the item for the given
 * index as selected, and close animates it back up. While the panel is open, mySwipeView is
 * visible and turns drags into live panel movement and releases into either closing or snapping
 * back open. Each item click closes the panel before reporting its index, 0 to 7, through
 * MenuListener.
 */
package id.co.quasalix.isipulsa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MySwipeListener;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class PulseFullMenuView extends FrameLayout{
    private MySwipeView mySwipeView;
    private View llClose;
    private View llPulsa, llPacketData, llAqua, llPLN, llVoucherGame, llTVCable, llDonation, llTagihan;
    private View llMenu;

    public PulseFullMenuView(Context context) {
        super(context);
        init();
    }

    public PulseFullMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PulseFullMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PulseFullMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        View view = inflate(getContext(), R.layout.view_pulse_full_menu, this);
        if (isInEditMode())
            return;

        llPulsa = view.findViewById(R.id.llPulsa);
        llPacketData = view.findViewById(R.id.llPacketData);
        llPLN = view.findViewById(R.id.llPLN);
        llVoucherGame = view.findViewById(R.id.llVoucherGame);
        llTVCable = view.findViewById(R.id.llTVCable);
        llDonation = view.findViewById(R.id.llDonation);
        llAqua = view.findViewById(R.id.llAqua);
        llTagihan = view.findViewById(R.id.llTagihan);

        Preload preload = AppData.getInstance(getContext()).getPreload();
        // The llAqua item is visible only when the preload settings have aquaShow equal to 1.
        // Otherwise it is INVISIBLE, so it keeps its space and the other items don't shift.
        view.findViewById(R.id.llAqua).setVisibility(preload != null && preload.setting != null && preload.setting.aquaShow == 1 ? View.VISIBLE : INVISIBLE);

        llClose = view.findViewById(R.id.llClose);
        llClose.setOnClickListener(v -> close());
        llMenu = view.findViewById(R.id.llMenu);

        mySwipeView = view.findViewById(R.id.mySwipeView);
        // The swipe catcher starts hidden and becomes visible only in show().
        mySwipeView.setVisibility(GONE);
        mySwipeView.setListener(new MySwipeListener() {
            @Override
            public void onMouseMove(float dx, float dy) {
                swipe(dx, dy);
            }

            @Override
            public void onMouseUp(float dx, float dy, long duration) {
                // A release within 150 ms with no downward movement counts as a quick upward flick
                // and closes the panel. Any other release is judged by position in up().
                if (duration < 150 && dy <= 0)
                    doBack();
                else
                    up();
            }
        });

        // Posted so it runs after layout, when getHeight has a real value. Until then the panel
        // sits at its laid-out position.
        view.post(() -> llMenu.setTranslationY(-llMenu.getHeight()));
    }

    /**
     * The index mapping must match setMenuListener: llPulsa 0, llPacketData 1, llAqua 2, llPLN 3,
     * llVoucherGame 4, llTVCable 5, llDonation 6, llTagihan 7. Any other index leaves every item
     * unselected.
     */
    public void show(int index) {
        mySwipeView.setVisibility(VISIBLE);
        llMenu.animate().translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();

        llPulsa.setSelected(index == 0);
        llPacketData.setSelected(index == 1);
        llPLN.setSelected(index == 3);
        llVoucherGame.setSelected(index == 4);
        llTVCable.setSelected(index == 5);
        llDonation.setSelected(index == 6);
        llAqua.setSelected(index == 2);
        llTagihan.setSelected(index == 7);
    }

    public void setMenuListener(final MenuListener listener) {
        // A null listener is ignored, so any click listeners set earlier stay in place.
        if (listener == null)
            return;

        llPulsa.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(0);
        });
        llPacketData.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(1);
        });
        llPLN.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(3);
        });
        llVoucherGame.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(4);
        });
        llTVCable.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(5);
        });
        llDonation.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(6);
        });
        llTagihan.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(7);
        });
        llAqua.setOnClickListener(v -> {
            close();
            listener.onMenuSelected(2);
        });
    }

    public void close() {
        mySwipeView.setVisibility(GONE);
        // The target uses the height at call time, so the panel ends exactly one panel height
        // above its open position.
        llMenu.animate().translationY(-llMenu.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    public void swipe(float dx, float dy) {
        // Drag distance is damped by 1.5 and clamped between -height and 0. With height 600,
        // translation -300 and dy 60, y becomes -260. With dy 600 it would be 100 and is clamped
        // to 0.
        float y = llMenu.getTranslationY() + dy / 1.5f;
        if (y > 0)
            y = 0;
        else if (y < -llMenu.getHeight())
            y = -llMenu.getHeight();

        if (y != llMenu.getTranslationY())
            llMenu.setTranslationY(y);
    }

    public void doBack() {
        // Routes through llClose's click listener, which calls close().
        if (llMenu.getTranslationY() >= -llMenu.getHeight())
            llClose.performClick();
    }

    public boolean back() {
        // Returns true and closes only while part of the panel shows. When the panel is fully
        // hidden it returns false, so the caller handles the back press.
        if (llMenu.getTranslationY() > -llMenu.getHeight()) {
            llClose.performClick();
            return true;
        }
        return false;
    }

    public void up() {
        // The panel snaps open when less than half of it is hidden, and closes otherwise. With
        // height 600, translation -250 reopens and -350 closes.
        if (Math.abs(llMenu.getTranslationY()) < llMenu.getHeight() / 2f)
            llMenu.animate().translationY(0).setInterpolator(new AccelerateInterpolator(2)).start();
        else
            llClose.performClick();
    }
}
