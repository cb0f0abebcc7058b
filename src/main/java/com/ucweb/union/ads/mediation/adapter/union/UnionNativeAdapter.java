/*
 * Wraps a union native ad for the mediation layer. loadAd creates the ad with the stored
 * advertising id and with this adapter as its listener. When the ad loads, onAdLoaded copies its
 * data into the NativeAdAssets that nativeAdAssets() returns and then posts event 1001. Click
 * listeners and impression or click reports go through the same ad object, and all of them are
 * skipped until loadAd has created it.
 */
package com.ucweb.union.ads.mediation.adapter.union;

import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.adapter.AdAdapter;
import com.ucweb.union.ads.mediation.adapter.NativeAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.ucweb.union.ads.union.a_2;
import com.ucweb.union.ads.union.b_2;
import com.ucweb.union.ads.union.g;
import com.ucweb.union.ads.union.g$1;

import java.util.List;

public class UnionNativeAdapter extends NativeAdapter implements b_2 {
  private static final String TAG = UnionInterstitialAdapter.class.getSimpleName();

  private g mNativeAd;
  private NativeAdAssets mNativeAdAssets;
  private final String mAdvertisingId;

  public UnionNativeAdapter(String adnName, a entry, String advertisingId) {
    super(adnName, entry);
    mAdvertisingId = advertisingId;
  }

  public NativeAdAssets nativeAdAssets() {
    return mNativeAdAssets;
  }

  /**
   * Each non-null view gets a click listener bound to the current ad. After that, the same call
   * that localBroadcastImpression makes is issued exactly once, however many views were passed.
   */
  public void registerViewForInteraction(ViewGroup parent, View... component) {
    if (mNativeAd != null) {
      for (View v : component) {
        if (v != null) {
          v.setOnClickListener(new g$1(mNativeAd));
        }
      }
      mNativeAd.a();
    }
  }

  public void localBroadcastImpression() {
    // Impressions and clicks are only forwarded when the entry's mode value is 2; with any other
    // mode these two methods do nothing.
    if (mADNEntry.b("mode") == 2) {
      if (mNativeAd != null) {
        mNativeAd.a();
      }
    }
  }

  public void localBroadcastClick() {
    if (mADNEntry.b("mode") == 2) {
      if (mNativeAd != null) {
        mNativeAd.d();
      }
    }
  }

  public void loadAd() {
    mNativeAd = new g(mADNEntry, this, mAdvertisingId);
    mNativeAd.c.a();
  }

  public void onAdLoaded(a_2 nativeAd) {
    // Data is read from mNativeAd, not from the callback argument. Each field is stored under a
    // numeric key. Only the first image is kept, so a list of three images stores element 0, while
    // a null or empty list stores null.
    com.ucweb.union.ads.union.a.g adData = mNativeAd.d;
    com.ucweb.union.base.b.a assets = new com.ucweb.union.base.b.a();
    List<NativeAdAssets.Image> images = adData.c();
    assets.b(201, images == null || images.isEmpty() ? null : images.get(0));
    assets.b(301, adData.d());
    assets.b(101, adData.h());
    assets.b(100, adData.e());
    assets.b(102, adData.f());
    assets.b(104, adData.g());
    assets.b(1001, mADNEntry.b("refresh_interval"));
    mNativeAdAssets = new NativeAdAssets(assets);
    mEventBus.d(new AdAdapter.Event(this, 1001, mAdId));
  }

  public void onAdShowed(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1002, mAdId));
  }

  public void onAdClosed(a_2 ad) {
  }

  public void onAdClicked(a_2 ad) {
    mEventBus.d(new AdAdapter.Event(this, 1004, mAdId));
  }

  public void onAdError(a_2 ad, AdError error) {
    mEventBus.d(new AdAdapter.Event(this, 1000, mAdId, error));
  }
}
