/*
 * Stand-in for Zopim's chat screen (see com.zopim.android.sdk.api.ZopimChat): an activity with an
 * action bar whose page says that live chat is not available, as no chat service is here. No chat is
 * ever loaded, so onChatLoaded and onChatEnded are only hooks.
 */
package com.zopim.android.sdk.prechat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zopim.android.sdk.api.Chat;

public class ZopimChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pageWithBar(this, "Live chat is not available."));
    }

    public void onChatLoaded(Chat chat) {
    }

    public void onChatEnded() {
    }

    /** A page of a toolbar, installed as the action bar, over a centred message. */
    public static LinearLayout pageWithBar(AppCompatActivity activity, String message) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(activity);
        page.addView(toolbar);
        activity.setSupportActionBar(toolbar);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        page.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }
}
