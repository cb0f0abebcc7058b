/*
 * Runs an interstitial from the union package. loadAd creates the ad with this adapter as its
 * listener and starts it. The callbacks forward loaded, shown, closed, clicked and error outcomes
 * as events 1001 to 1004 and 1000, and show() opens InterstitialActivity for the loaded ad. Before
 * loadAd the ad field is null, so show() does nothing.
 */
package com.ucweb.union.ads.mediation.adapter.union;

import android.content.Context;
import android.content.Intent;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.mediation.adapter.AdAdapter;
import com.ucweb.union.ads.mediation.adapter.InterstitialAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.ucweb.union.ads.union.a_2;
import com.ucweb.union.ads.union.b_2;
import com.ucweb.union.ads.union.f;

public class UnionInterstitialAdapter extends InterstitialAdapter implements b_2 {
  private f mInterstitialAd;

  public UnionInterstitialAdapter(String adnName, a entry) {
    super(adnName, entry);
  }

  public void show() {
    if (mInterstitialAd != null) {
      // When the ad's d flag is set, show() reports error 1002 "Duplicate show" through the ad
      // instead of opening the activity again.
      if (mInterstitialAd.d) {
        mInterstitialAd.a(new AdError(1002, "Duplicate show"));
      } else {
        Context context = AdRequest$1.a_4;
        Intent intent = new Intent(context, InterstitialActivity.class);
        // The context here is not known to be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from any other kind of context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("interstitial_id", mInterstitialAd.c_4);
        context.startActivity(intent);
      }
    }
  }

  public void loadAd() {
    mInterstitialAd = new f(mADNEntry, this);
    mInterstitialAd.e.a();
  }

  public void onAdLoaded(a_2 interstitial) {
    mEventBus.d(new AdAdapter.Event(this, 1001, mAdId));
  }

  public void onAdShowed(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1002, mAdId));
  }

  public void onAdClosed(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1003, mAdId));
  }

  public void onAdClicked(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1004, mAdId));
  }

  public void onAdError(a_2 ad, AdError error) {
    mEventBus.d(new AdAdapter.Event(this, 1000, mAdId, error));
  }
}
