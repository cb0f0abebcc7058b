/*
 * Mediates Vungle interstitials through the VunglePub singleton. loadAd runs VungleStartupAdapter
 * to initialise and configure the SDK and registers this adapter as the event listener. It then
 * passes a playability check and the entry's refresh_interval to com.ucweb.union.base.component.a.
 * show() plays the ad the singleton has ready, and the start and end callbacks become events 1002
 * and 1003.
 */
package com.ucweb.union.ads.mediation.adapter.vungle;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.adapter.AdAdapter;
import com.ucweb.union.ads.mediation.adapter.InterstitialAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleInterstitialAdapter extends InterstitialAdapter implements EventListener {
  private static final String TAG = VungleInterstitialAdapter.class.getSimpleName();

  private VungleStartupAdapter mVungleStartupAdapter;

  public VungleInterstitialAdapter(String adnName, a entry) {
    super(adnName, entry);
  }

  public void show() {
    VunglePub.getInstance().playAd();
  }

  public void loadAd() {
    mVungleStartupAdapter = new VungleStartupAdapter(mContext, mADNEntry);
    mVungleStartupAdapter.run();

    // The listener is set on the shared singleton rather than on a per-ad object, and only after
    // the startup adapter has initialised it.
    VunglePub.getInstance().setEventListeners(this);

    com.ucweb.union.base.component.a.a(new Runnable() {
      @Override public final void run() {
        // isAdPlayable alone decides the check: true posts 1001, and false posts 1000 with
        // AdError.b.
        if (VunglePub.getInstance().isAdPlayable()) {
          mEventBus.d(new AdAdapter.Event(VungleInterstitialAdapter.this, 1001, mAdId));
        } else {
          mEventBus.d(new AdAdapter.Event(VungleInterstitialAdapter.this, 1000, mAdId, AdError.b));
        }
      }
    }, mADNEntry.b("refresh_interval"));
  }

  //////////////////////////////////// Vungle EventListener Callbacks ////////////////////////////////////

  public void onVideoView(final boolean isCompletedView, final int watchedMillis, final int videoDurationMillis) {
  }

  public void onAdEnd(boolean wasSuccessfulView) {
    mEventBus.d(new AdAdapter.Event(this, 1003, mAdId));
  }

  public void onAdStart() {
    mEventBus.d(new AdAdapter.Event(this, 1002, mAdId));
  }

  /**
   * This posts the same 1000 error as a failed playability check, so an error can reach the event
   * bus from here as well as from the check in loadAd.
   */
  public void onAdUnavailable(String reason) {
    mEventBus.d(new AdAdapter.Event(this, 1000, mAdId, AdError.b));
  }

  public void onAdPlayableChanged(final boolean isAdPlayable) {
  }
}
