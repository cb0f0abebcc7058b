/*
 * Mediates Unity Ads interstitials. loadAd initialises the SDK against the context Activity with
 * the entry's app_id. It then hands a check Runnable and the entry's refresh_interval to
 * com.ucweb.union.base.component.a, and that check alone decides whether 1001 or 1000 is posted.
 * The SDK's show and hide callbacks become events 1002 and 1003.
 */
package com.ucweb.union.ads.mediation.adapter.unity;

import android.app.Activity;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.adapter.AdAdapter;
import com.ucweb.union.ads.mediation.adapter.InterstitialAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class UnityInterstitialAdapter extends InterstitialAdapter implements IUnityAdsListener {
  private static final String TAG = UnityInterstitialAdapter.class.getSimpleName();

  public UnityInterstitialAdapter(String adnName, a entry) {
    super(adnName, entry);
  }

  public void show() {
    UnityAds.show();
  }

  public void loadAd() {
    // mContext must be an Activity here, or the cast throws ClassCastException.
    final Activity activity = (Activity) mContext;
    UnityAds.changeActivity(activity);
    final String gameId = mADNEntry.a("app_id");
    UnityAds.init(activity, gameId, this);

    com.ucweb.union.base.component.a.a(new Runnable() {
      @Override public final void run() {
        try {
          // setZone is only tried when canShow is true, and either one failing posts 1000 with
          // AdError.b. Any Throwable is swallowed, and in that case no load result is posted at
          // all.
          if (!UnityAds.canShow() ||
              !UnityAds.setZone(mADNEntry.a("placement_id"))) {
            mEventBus.d(new AdAdapter.Event(UnityInterstitialAdapter.this, 1000, mAdId, AdError.b));
          } else {
            mEventBus.d(new AdAdapter.Event(UnityInterstitialAdapter.this, 1001, mAdId));
          }
        } catch (final Throwable er) {
          // Ignored.
        }
      }
    }, mADNEntry.b("refresh_interval"));
  }

  //////////////////////////////////// Unity Ads Callbacks ////////////////////////////////////

  public void onHide() {
    mEventBus.d(new AdAdapter.Event(this, 1003, mAdId));
  }

  public void onShow() {
    mEventBus.d(new AdAdapter.Event(this, 1002, mAdId));
  }

  /**
   * The video and fetch callbacks post nothing, so the load outcome comes only from the Runnable.
   */
  public void onVideoStarted() {
  }

  public void onVideoCompleted(final String rewardItemKey, final boolean skipped) {
  }

  public void onFetchCompleted() {
  }

  public void onFetchFailed() {
  }
}
