/*
 * Logs errors and info to Logcat behind per-level switches; with both switches returning false as
 * shown, nothing is written. Messages with an empty or null tag or message are dropped.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {

    public static void logError(String tag, String message){
        if(isErrorEnabled() && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            Log.e(tag, message);
    }

    /**
     * Check if error should be enabled.
     */
    public static boolean isErrorEnabled(){
        return false;
    }

    public static void logInfo(String tag, String message){
        if(isInfoEnabled() && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message))
            Log.i(tag, message);
    }

    public static boolean isInfoEnabled(){
        return false;
    }
}
