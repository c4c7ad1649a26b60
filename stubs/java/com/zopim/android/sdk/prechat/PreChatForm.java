/* Stand-in for Zopim's pre-chat form settings (see com.zopim.android.sdk.api.ZopimChat). */
package com.zopim.android.sdk.prechat;

import java.io.Serializable;

public class PreChatForm implements Serializable {
    private Field name;
    private Field email;

    public enum Field {
        /**
         * Only REQUIRED here; Zopim's Field also has optional and not-required values.
         */
        REQUIRED
    }

    public static class Builder {
        private final PreChatForm form = new PreChatForm();

        public Builder name(Field field) {
            form.name = field;
            return this;
        }

        public Builder email(Field field) {
            form.email = field;
            return this;
        }

        public PreChatForm build() {
            return form;
        }
    }
}
