/*
 * Thin wrappers over android.util.Log. They use the caller's class name as the tag, or append a
 * call-site location taken from a fresh Throwable's stack trace, and they log a wall-clock
 * timestamp.
 */
package id.co.quasalix.common;

import android.content.Context;
import android.util.Log;

import java.util.Calendar;

public class LogHelper {
    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(Context context, String msg) {
        Log.d(context.getClass().getName(), String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

	public static void e(Context context, String message) {
    	// The Throwable is created inside this method, so stack frame 0 is e itself and frame 1,
    	// which getTraceStr reads, is the code that called e.
    	Log.e(context.getClass().getName(), message + getTraceStr(new Throwable()));
    }
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void e(String tag, String msg, int position) {
        // position counts frames from this method: 0 is e itself and 1 is its caller. A negative
        // position throws ArrayIndexOutOfBoundsException.
        Log.e(tag, msg + getTraceStr(new Throwable(), position));
    }

    public static String getTraceStr(Throwable th) {
    	if(th.getStackTrace().length < 2) {
    		return "";
    	}
    	return " at ." + th.getStackTrace()[1].getMethodName() + "(" + th.getStackTrace()[1].getFileName() + ":" + th.getStackTrace()[1].getLineNumber() + ")";
    }

    public static String getTraceStr(Throwable th, int position) {
        // A position past the end of the trace yields an empty suffix instead of an exception.
        if (th.getStackTrace().length <= position) {
            return "";
        }
        return " at ." + th.getStackTrace()[position].getMethodName() + "(" + th.getStackTrace()[position].getFileName() +
                ":" + th.getStackTrace()[position].getClassName() + ":" + th.getStackTrace()[position].getLineNumber() + "), position: " + position + "/" + th.getStackTrace().length;
    }


    public static void time(String id) {
    	Calendar c = Calendar.getInstance();
    	
    	// Milliseconds are not zero-padded, so 12:03:07 and 5 ms print as "12:03:07.5".
    	String format = "%02d:%02d:%02d.%d";
		
		String logMsg = String.format(format, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND));
		
		// A null id becomes "", so the message starts with " :: ".
		if(id == null) {
			id = "";
		}
		
		logMsg = id + " :: " + logMsg;

		Log.d("logtime", logMsg);
    }
}
