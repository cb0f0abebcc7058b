/*
 * Stand-in for the maker's statistics SDK (us.renbenix.bigdata), which can't be had here: each
 * event is recorded, with the package of the context and all its values, in logcat under the tag
 * BDStatistics, and goes nowhere else.
 */
package us.renbenix.bigdata;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class BDStatistics {
    private static final String TAG = "BDStatistics";

    public static void onEvent(Context context, String eventid, String label) {
        record(context, "onEvent", eventid, label);
    }

    public static void onEvent(Context context, String eventid, String label, String source) {
        record(context, "onEvent", eventid, label, source);
    }

    public static void onEvent(Context context, String eventid, String label, String source, String content) {
        record(context, "onEvent", eventid, label, source, content);
    }

    public static void onEvent(Context context, String eventid, String label, HashMap<String, String> param) {
        record(context, "onEvent", eventid, label, String.valueOf(param));
    }

    public static void onEventNoKey(Context context, String eventid, String label) {
        record(context, "onEventNoKey", eventid, label);
    }

    private static void record(Context context, String... values) {
        Log.i(TAG, context.getPackageName() + " " + TextUtils.join(" ", values));
    }
}
