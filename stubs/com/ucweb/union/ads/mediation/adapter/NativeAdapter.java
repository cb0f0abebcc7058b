/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a native ad adapter. */
package com.ucweb.union.ads.mediation.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.f.b.a;

public abstract class NativeAdapter extends AdAdapter {
    public NativeAdapter(String adnName, a entry) {
        super(adnName, entry);
    }

    public abstract NativeAdAssets nativeAdAssets();

    public abstract void registerViewForInteraction(ViewGroup parent, View... component);

    public abstract void localBroadcastImpression();

    public abstract void localBroadcastClick();
}
