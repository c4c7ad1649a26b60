/*
 * An image button that opens the chat activity when tapped, hiding itself whenever the preload
 * settings turn live chat off. Each hide or show call re-reads that setting and does nothing while
 * it is off. show hides the view, cancels any pending reveal and schedules a new one, so rapid
 * calls yield a single fade-in.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.zendesk.ZendeskChatActivity;

public class LiveChatImageView extends AppCompatImageView{

    /**
     * Last scheduled reveal, kept so the next show can cancel it before posting another.
     */
    private Runnable runnable;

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

    private void init(){
        // Visibility is set from the setting at construction.
        setVisibility(isEnable() ? VISIBLE : GONE);
        setOnClickListener(v -> ZendeskChatActivity.startActivity(getContext()));
    }

    public void hide(){
        if(!isEnable()){
            return;
        }
        if(getVisibility() != GONE)
            setVisibility(GONE);
    }

    public void show(){
        if(!isEnable()){
            return;
        }

        // Hiding first lets the delayed check pass, so every show replays the fade.
        hide();
        if(runnable != null)
            removeCallbacks(runnable);

        // Fade the button back in after a short delay
        runnable = () -> {
            if(getVisibility() != VISIBLE){
                setVisibility(VISIBLE);
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
            }
        };
        postDelayed(runnable, 200);
    }

    // Live chat is enabled unless the preload settings ask to hide it
    private boolean isEnable(){
        Preload preload = AppData.getInstance(getContext()).getPreload();
        // A missing preload or setting counts as enabled.
        if(preload != null && preload.setting != null && preload.setting.hideLiveChat)
            return false;
        return true;
    }



}
