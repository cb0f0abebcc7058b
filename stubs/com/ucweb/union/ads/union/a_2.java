/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  an ad. A load serves the creative that the entry holds under "creative", and fails with
 * AdError.b when it holds none. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.f.b.a;

public abstract class a_2 {
    final a mEntry;
    final b_2 mListener;

    a_2(a entry, b_2 listener) {
        mEntry = entry;
        mListener = listener;
    }

    /** The impression. */
    public void a() {
        mListener.onAdShowed(this);
    }

    void load() {
        String creative = mEntry.a("creative");
        if (creative == null) {
            mListener.onAdError(this, AdError.b);
        } else {
            onLoad(creative);
            mListener.onAdLoaded(this);
        }
    }

    abstract void onLoad(String creative);
}
