/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a banner adapter. */
package com.ucweb.union.ads.mediation.adapter;

import android.view.View;

import com.ucweb.union.ads.mediation.f.b.a;

public abstract class BannerAdapter extends AdAdapter {
    public BannerAdapter(String adnName, a entry) {
        super(adnName, entry);
    }

    public abstract View view();
}
