/* Stand-in for the Unity Ads SDK, which the Unity adapter drives:  init with a game id makes an ad ready; show()
 * of a ready ad tells the listener onShow, then onHide. */
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
    private static IUnityAdsListener sListener;
    private static boolean sReady;

    public static void changeActivity(Activity activity) {
        // The stand-in shows nothing on screen, so it keeps no activity.
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        sListener = listener;
        // Ready at once here; Unity Ads fetches ads first, and canShow stays false until then.
        sReady = gameId != null;
    }

    public static boolean canShow() {
        return sReady;
    }

    /** Takes any named zone. */
    public static boolean setZone(String zoneId) {
        return zoneId != null;
    }

    public static boolean show() {
        if (!sReady) {
            return false;
        }
        sListener.onShow();
        sListener.onHide();
        return true;
    }
}
