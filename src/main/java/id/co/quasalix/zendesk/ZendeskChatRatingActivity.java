/*
 * Restyles the Zopim comment screen to match the live-chat screen: a fixed title, the status bar
 * colored on Lollipop and later, and the action bar in the same orange.
 */
package id.co.quasalix.zendesk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import com.zopim.android.sdk.chatlog.ZopimCommentActivity;

public class ZendeskChatRatingActivity extends ZopimCommentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Leaves a comment");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(getActionBarColor()));
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getActionBarColor())));
    }

    /**
     * An override must return a string Color.parseColor accepts, since both bars parse it in
     * onCreate.
     */
    protected String getActionBarColor() {
        return "#ff7d1d";
    }
}
