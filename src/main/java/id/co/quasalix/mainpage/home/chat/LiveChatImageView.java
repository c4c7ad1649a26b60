/*
 * A live-chat button that forwards taps to a LiveChatListener and is hidden for good when the
 * preload setting hides live chat. show() brings it back with a fade 200 ms after the last call,
 * cancelling any pending show, while hide() removes it at once. Both do nothing when the feature
 * is off, and the setting is read again on every call.
 */
package id.co.quasalix.mainpage.home.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class LiveChatImageView extends AppCompatImageView {
    public LiveChatListener listener;

    public LiveChatImageView(Context context) {
        super(context);
        init();
    }

    public LiveChatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveChatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Visibility is first set from the setting at construction time.
        setVisibility(isEnable() ? VISIBLE : GONE);

        // The listener is a public field set after construction; taps before that are ignored.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onShowChatList();
            }
        });
    }

    public void hide() {
        if (!isEnable()) {
            return;
        }
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    private Runnable runnable;

    public void show() {
        if (!isEnable()) {
            return;
        }
        // Hiding first makes the delayed fade start from gone, and removing the old runnable means
        // quick repeated calls show the button once, 200 ms after the last.
        hide();
        if (runnable != null) {
            removeCallbacks(runnable);
        }
        postDelayed(runnable = () -> {
            // Skips the fade when already visible, so it is not restarted.
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
            }
        }, 200);
    }

    private boolean isEnable() {
        Preload preload = AppData.getInstance(getContext()).getPreload();
        // Enabled unless preload and its setting both exist and hideLiveChat is true; missing data
        // counts as enabled.
        return preload == null || preload.setting == null || !preload.setting.hideLiveChat;
    }
}
