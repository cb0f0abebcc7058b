/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a banner, whose view c shows the creative. */
package com.ucweb.union.ads.union;

import android.view.View;
import android.widget.TextView;

import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.mediation.f.b.a;

public class e extends a_2 implements View.OnClickListener {
    public View c;
    public final c e = new c(this);

    public e(a entry, b_2 listener) {
        super(entry, listener);
    }

    @Override
    void onLoad(String creative) {
        TextView view = new TextView(AdRequest$1.a_4);
        view.setText(creative);
        view.setOnClickListener(this);
        c = view;
    }

    @Override
    public void onClick(View v) {
        mListener.onAdClicked(this);
    }
}
