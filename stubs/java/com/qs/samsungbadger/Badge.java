/*
 * Replacement for the samsungbadger library (not served): reads and writes the app's icon badge in
 * Samsung launchers' badge provider (content://com.sec.badge/apps). Where that provider is absent,
 * badging is not supported.
 */
package com.qs.samsungbadger;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class Badge {
    private static final String AUTHORITY = "com.sec.badge";
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/apps");

    public String mPackage;
    public String mClass;
    public int mBadgeCount;

    public static boolean isBadgingSupported(Context context) {
        return context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
    }

    /** Deletes the badges of this app (all its activities). */
    public static void deleteAllBadges(Context context) {
        context.getContentResolver().delete(CONTENT_URI, "package=?", new String[]{context.getPackageName()});
    }

    public Uri save(Context context) {
        ContentValues values = new ContentValues();
        values.put("package", mPackage);
        values.put("class", mClass);
        values.put("badgecount", mBadgeCount);
        return context.getContentResolver().insert(CONTENT_URI, values);
    }
}
