/*
 * A broadcast receiver whose onReceive has no body, so any intent it receives is ignored.
 */
package id.co.quasalix.sns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TwitterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
