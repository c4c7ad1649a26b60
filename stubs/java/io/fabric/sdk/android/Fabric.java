/* Stand-in for Fabric (crash reporting, not served): with() starts no reporting service. */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static Fabric instance;

    public static synchronized Fabric with(Context context, Crashlytics... kits) {
        if (instance == null) instance = new Fabric();
        return instance;
    }
}
