/*
 * Adapts a banner ad from the union package to the BannerAdapter contract. loadAd builds the ad
 * with this adapter as its listener and starts it, and each listener callback is turned into an
 * AdAdapter.Event carrying mAdId. view() reads from the ad that loadAd creates, so it can only be
 * used after loadAd.
 */
package com.ucweb.union.ads.mediation.adapter.union;

import android.view.View;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.adapter.AdAdapter;
import com.ucweb.union.ads.mediation.adapter.BannerAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.ucweb.union.ads.union.a_2;
import com.ucweb.union.ads.union.b_2;
import com.ucweb.union.ads.union.e;

public class UnionBannerAdapter extends BannerAdapter implements b_2 {
  private e mBannerAd;

  public UnionBannerAdapter(String adnName, a entry) {
    super(adnName, entry);
  }

  public View view() {
    return mBannerAd.c;
  }

  public void loadAd() {
    mBannerAd = new e(mADNEntry, this);
    mBannerAd.e.a();
  }

  public void onAdLoaded(a_2 bannerAd) {
    mEventBus.d(new AdAdapter.Event(this, 1001, mAdId));
    bannerAd.a();
  }

  public void onAdShowed(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1002, mAdId));
  }

  /**
   * Closing a banner posts no event, unlike the union interstitial adapter, which posts 1003 here.
   */
  public void onAdClosed(a_2 ad) {
  }

  public void onAdClicked(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1004, mAdId));
  }

  public void onAdError(a_2 ad, AdError error) {
    mEventBus.d(new AdAdapter.Event(this, 1000, mAdId, error));
  }
}
