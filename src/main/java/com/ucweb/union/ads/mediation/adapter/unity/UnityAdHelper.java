package com.ucweb.union.ads.mediation.adapter.unity;

import com.unity3d.ads.android.UnityAds;

/**
 * Helper class for accessing the classes in Unity Ads SDK.
 */
public final class UnityAdHelper {
  public static boolean checkInterstitial() {
    boolean success = false;
    try {
      // Touching UnityAds.class loads it, and getName() is never null, so this is true whenever
      // the SDK class resolves.
      success = (UnityAds.class.getName() != null);
    } catch (final NoClassDefFoundError er) {
      // Unity Ads SDK is not available.
    }
    return success;
  }
}
