/* Stand-in for Zopim's e-mail transcript setting (see com.zopim.android.sdk.api.ZopimChat). */
package com.zopim.android.sdk.prechat;

public enum EmailTranscript {
    DISABLED
}
