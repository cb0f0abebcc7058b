/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  an interstitial adapter. */
package com.ucweb.union.ads.mediation.adapter;

import com.ucweb.union.ads.mediation.f.b.a;

public abstract class InterstitialAdapter extends AdAdapter {
    public InterstitialAdapter(String adnName, a entry) {
        super(adnName, entry);
    }

    public abstract void show();
}
