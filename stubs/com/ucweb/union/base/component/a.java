/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  runs work on the main looper. */
package com.ucweb.union.base.component;

import android.os.Handler;
import android.os.Looper;

public class a {
    public static void a(Runnable runnable, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
