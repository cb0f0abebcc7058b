/*
 * Prepares the shared Vungle SDK for a mediation entry: run() initialises VunglePub with the
 * entry's placement_id and then adjusts its global ad config.
 */
package com.ucweb.union.ads.mediation.adapter.vungle;

import android.content.Context;

import com.ucweb.union.ads.mediation.adapter.StartupAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

public class VungleStartupAdapter implements StartupAdapter {
  private final Context mContext;
  private final a mADNEntry;

  public VungleStartupAdapter(Context context, a entry) {
    mContext = context;
    mADNEntry = entry;
  }

  public String advertiser() {
    return mADNEntry.a("advertiser");
  }

  public void run() {
    VunglePub.getInstance().init(mContext, mADNEntry.a("placement_id"));
    setupConfig();
  }

  /**
   * These settings change the singleton's global AdConfig, so every ad played through VunglePub
   * afterwards matches the video orientation, has sound on and uses immersive mode.
   */
  private void setupConfig() {
    final AdConfig config = VunglePub.getInstance().getGlobalAdConfig();
    config.setOrientation(Orientation.matchVideo);
    config.setSoundEnabled(true);
    config.setImmersiveMode(true);
  }
}
