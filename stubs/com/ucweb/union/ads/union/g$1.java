/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  the click listener of a native ad's views. */
package com.ucweb.union.ads.union;

import android.view.View;

public class g$1 implements View.OnClickListener {
    private final g mAd;

    public g$1(g ad) {
        mAd = ad;
    }

    @Override
    public void onClick(View v) {
        mAd.d();
    }
}
