/*
 * Opens the Zopim live-chat screen with the app's styling. A static launcher copies a logged-in
 * member's name and email into the chat SDK, then builds a session config that requires name and
 * email on the pre-chat form and turns off emailed transcripts. It starts this activity with that
 * config as an extra. On creation the activity sets its title and paints the status bar and action
 * bar in one orange taken from an overridable color method.
 */
package id.co.quasalix.zendesk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.EmailTranscript;
import com.zopim.android.sdk.prechat.PreChatForm;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;

public class ZendeskChatActivity extends ZopimChatActivity {

    public static void startActivity(Context context) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        // Visitor info is set only for a logged-in member, but the pre-chat form requiring both
        // fields is attached either way.
        if (memberInfo != null &&
                memberInfo.isLogged()) {
            VisitorInfo visitorInfo = new VisitorInfo.Builder()
                    .name(memberInfo.memberInfo.name)
                    .email(memberInfo.memberInfo.email)
                    .build();

            ZopimChat.setVisitorInfo(visitorInfo);
        }

        PreChatForm preChatForm = new PreChatForm.Builder()
                .name(PreChatForm.Field.REQUIRED)
                .email(PreChatForm.Field.REQUIRED)
                .build();

        ZopimChat.SessionConfig config = new ZopimChat.SessionConfig().preChatForm(preChatForm)
                .emailTranscript(EmailTranscript.DISABLED);

        Intent intent = new Intent(context, ZendeskChatActivity.class);
        intent.putExtra("CHAT_CONFIG", config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Live Chat");
        // The status bar color can only be set on Lollipop and later. Older versions keep their
        // default status bar while the action bar is still colored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(getActionBarColor()));
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getActionBarColor())));
    }

    /**
     * Both bar colors come from this value, so an override must be a string Color.parseColor
     * accepts, or onCreate throws.
     */
    protected String getActionBarColor() {
        return "#ff7d1d";
    }

    @Override
    public void onChatLoaded(Chat chat) {
        super.onChatLoaded(chat);
    }

    @Override
    public void onChatEnded() {
        super.onChatEnded();
    }
}
