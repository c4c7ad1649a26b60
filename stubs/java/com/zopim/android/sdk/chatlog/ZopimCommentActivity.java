/*
 * Stand-in for Zopim's chat comment screen (see com.zopim.android.sdk.api.ZopimChat): an activity
 * with an action bar whose page says that comments cannot be sent, as no chat service is here.
 */
package com.zopim.android.sdk.chatlog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zopim.android.sdk.prechat.ZopimChatActivity;

public class ZopimCommentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ZopimChatActivity.pageWithBar(this, "Live chat is not available."));
    }
}
