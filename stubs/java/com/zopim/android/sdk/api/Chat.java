/* Stand-in for a Zopim chat session (see ZopimChat); none is ever opened. */
package com.zopim.android.sdk.api;

public class Chat {
}
