/* Stand-in for the Unity Ads SDK, which the Unity adapter drives:  what it tells the adapter. */
package com.unity3d.ads.android;

/**
 * Unity Ads' listener also reports video start, completion and fetch results.
 */
public interface IUnityAdsListener {
    void onShow();

    void onHide();
}
