/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a native ad, whose data d is read from the entry; d() is a click. */
package com.ucweb.union.ads.union;

import com.ucweb.union.ads.mediation.f.b.a;

public class g extends a_2 {
    public final c c = new c(this);
    public com.ucweb.union.ads.union.a.g d;

    public g(a entry, b_2 listener, String advertisingId) {
        super(entry, listener);
    }

    @Override
    void onLoad(String creative) {
        d = new com.ucweb.union.ads.union.a.g(mEntry);
    }

    public void d() {
        mListener.onAdClicked(this);
    }
}
