package com.dormelio.xco.widget.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts the widget sends with its requests (and the app puts in its user agent).
 */
public class XCOUtil
{
    /** The device's id: ANDROID_ID, the id an app may read (the IMEI is not given to apps). */
    public static String getDeviceID (Context context)
    {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
