/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  an interstitial, which InterstitialActivity shows; d tells that it was shown. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.f.b.a;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class f extends a_2 {
    static final Map<String, f> LOADED = new HashMap<>();
    public final String c_4 = UUID.randomUUID().toString();
    public boolean d;
    public final c e = new c(this);
    String mCreative;

    public f(a entry, b_2 listener) {
        super(entry, listener);
    }

    @Override
    void onLoad(String creative) {
        mCreative = creative;
        LOADED.put(c_4, this);
    }

    public void a(AdError error) {
        mListener.onAdError(this, error);
    }
}
