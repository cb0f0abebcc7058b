/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  shows the interstitial named by the extra interstitial_id. */
package com.ucweb.union.ads.union;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class InterstitialActivity extends Activity implements View.OnClickListener {
    private f mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAd = f.LOADED.get(getIntent().getStringExtra("interstitial_id"));
        TextView view = new TextView(this);
        view.setText(mAd.mCreative);
        view.setOnClickListener(this);
        setContentView(view);
        mAd.d = true;
        mAd.a();
    }

    @Override
    public void onClick(View v) {
        mAd.mListener.onAdClicked(mAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        f.LOADED.remove(mAd.c_4);
        mAd.mListener.onAdClosed(mAd);
    }
}
