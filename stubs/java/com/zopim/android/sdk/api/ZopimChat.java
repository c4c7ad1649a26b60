/*
 * Stand-in for the Zopim (Zendesk) chat SDK (not served). A chat service is not rebuilt: it keeps the
 * visitor and the session settings the app gives it, and its chat screen says that live chat is not
 * available here.
 */
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.EmailTranscript;
import com.zopim.android.sdk.prechat.PreChatForm;

import java.io.Serializable;

public class ZopimChat {
    private static VisitorInfo visitorInfo;

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    /** The settings of one chat session; an intent extra, hence Serializable. */
    public static class SessionConfig implements Serializable {
        private PreChatForm preChatForm;
        private EmailTranscript emailTranscript;

        public SessionConfig preChatForm(PreChatForm form) {
            preChatForm = form;
            return this;
        }

        public SessionConfig emailTranscript(EmailTranscript transcript) {
            emailTranscript = transcript;
            return this;
        }
    }
}
