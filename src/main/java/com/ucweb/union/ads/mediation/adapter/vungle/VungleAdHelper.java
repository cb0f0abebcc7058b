package com.ucweb.union.ads.mediation.adapter.vungle;

import com.vungle.publisher.FullScreenAdActivity;

/**
 * Helper class for accessing the Vungle Ad classes.
 */
public final class VungleAdHelper {
  public static boolean checkInterstitial() {
    boolean success = false;
    try {
      // Referencing FullScreenAdActivity.class forces the class to load. If the Vungle SDK is
      // absent this throws NoClassDefFoundError and false is returned.
      success = (FullScreenAdActivity.class.getName() != null);
    } catch (final NoClassDefFoundError er) {
      // Vungle SDK is not available.
    }
    return success;
  }
}
