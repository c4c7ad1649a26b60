/*
 * Sets the launcher icon badge count by trying several launcher-specific mechanisms in turn.
 * update first uses the Badge library through samsung(), then falls back to sony(), then to lg(),
 * and stops at the first one that reports success. Each broadcast path first asks the
 * PackageManager whether any receiver is registered for its action. Because of that check,
 * "success" means only that a broadcast was sent, not that a launcher handled it. All paths share
 * the fixed package and activity names held in the two constants.
 */
package id.co.quasalix.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.qs.samsungbadger.Badge;

import id.co.quasalix.common.LogHelper;

import java.util.List;

public class BadgeProvider {

    /**
     * Activity whose icon carries the badge; the broadcasts and the Badge record identify the app
     * by this pair of names.
     */
    private static final String CLASS_NAME  = "id.co.quasalix.mainpage.MainPageActivity";
    private static final String PACKAGE_NAME = "id.co.quasalix";

    /**
     * Short-circuits on the first true result, so at most one badge mechanism is used per call.
     */
    public static void update(Context context, int badgeCount) {
        boolean isSupport = samsung(context, badgeCount);
        if (!isSupport) {
            isSupport = sony(context, badgeCount);
        }
        if (!isSupport) {
            lg(context, badgeCount);
        }
    }

    /**
     * Sends the count as a string, together with a flag that hides the badge when the count is not
     * positive: badgeCount 3 gives SHOW_MESSAGE true and MESSAGE "3", while 0 gives false and "0".
     */
    private static boolean sony(Context context, int badgeCount) {
        boolean isSuccess = false;
        if (isBroadcastReceiverAvailable(context, "com.sonyericsson.home.action.UPDATE_BADGE")) {
            final Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
            intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME",
                    CLASS_NAME
            );
            intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE",
                    badgeCount > 0
            );
            intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.MESSAGE",
                    String.valueOf(badgeCount)
            );

            intent.putExtra(
                    "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME",
                    PACKAGE_NAME
            );
            context.sendBroadcast(intent);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Proceeds if either of its two actions has a receiver, then sends both broadcasts: one with
     * the package name and count, and one with the flattened component name and count.
     */
    private static boolean htc(Context context, int badgeCount) {
        boolean isSuccess = false;
        if (isBroadcastReceiverAvailable(context, "com.htc.launcher.action.UPDATE_SHORTCUT") ||
                isBroadcastReceiverAvailable(context, "com.htc.launcher.action.SET_NOTIFICATION")) {
            final Intent intent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            intent.putExtra(
                    "packagename",
                    PACKAGE_NAME
            );
            intent.putExtra(
                    "count",
                    badgeCount
            );
            context.sendBroadcast(intent);

            final Intent intentNotification = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            final ComponentName localComponentName = new ComponentName(
                    PACKAGE_NAME,
                    CLASS_NAME
            );
            intentNotification.putExtra(
                    "com.htc.launcher.extra.COMPONENT",
                    localComponentName.flattenToShortString()
            );
            intentNotification.putExtra(
                    "com.htc.launcher.extra.COUNT",
                    badgeCount
            );
            context.sendBroadcast(intentNotification);

            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Sends package, class and count in a single broadcast to the generic badge-count action, if a
     * receiver for it exists.
     */
    private static boolean lg(Context context, int badgeCount) {
        boolean isSuccess = false;
        if (isBroadcastReceiverAvailable(context, "android.intent.action.BADGE_COUNT_UPDATE")) {
            final Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra(
                    "badge_count_package_name",
                    PACKAGE_NAME
            );
            intent.putExtra(
                    "badge_count_class_name",
                    CLASS_NAME
            );
            intent.putExtra(
                    "badge_count",
                    badgeCount
            );
            context.sendBroadcast(intent);

            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Returns false both when badging is unsupported and when the library throws, so update moves
     * on to the broadcast paths.
     */
    private static boolean samsung(Context context, int badgeCount) {
        try {
            if (Badge.isBadgingSupported(context)) {
                // Existing badges are cleared before saving, so only the new count remains rather
                // than a second record.
                Badge.deleteAllBadges(context);
                Badge badge = new Badge();
                badge.mPackage = PACKAGE_NAME;
                badge.mClass = CLASS_NAME;
                badge.mBadgeCount = badgeCount;
                badge.save(context);
                return true;
            }
        } catch (SecurityException | UnsupportedOperationException e) {
            // The failure is logged and otherwise swallowed; the caller sees only the false
            // return.
            LogHelper.d(context, e.getMessage());
        }
        return false;
    }

    /**
     * Queries with flags 0 and returns true if at least one receiver matches the bare action
     * string.
     */
    private static boolean isBroadcastReceiverAvailable(Context context, String action){
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(action);
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers.size() > 0;
    }
}
