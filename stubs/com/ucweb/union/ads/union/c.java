/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  the loader of an ad. */
package com.ucweb.union.ads.union;

public class c {
    private final a_2 mAd;

    c(a_2 ad) {
        mAd = ad;
    }

    public void a() {
        mAd.load();
    }
}
