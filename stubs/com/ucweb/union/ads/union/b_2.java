/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  what an ad tells its adapter. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;

public interface b_2 {
    void onAdLoaded(a_2 ad);

    void onAdShowed(a_2 ad);

    void onAdClosed(a_2 ad);

    void onAdClicked(a_2 ad);

    void onAdError(a_2 ad, AdError error);
}
