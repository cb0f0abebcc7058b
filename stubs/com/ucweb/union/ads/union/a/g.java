/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a native ad's data, read from its entry: the image
 * (the creative), icon, title, call_to_action, rating and description. */
package com.ucweb.union.ads.union.a;

import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.f.b.a;

import java.util.Collections;
import java.util.List;

public class g {
    private final a mEntry;

    public g(a entry) {
        mEntry = entry;
    }

    public List<NativeAdAssets.Image> c() {
        return Collections.singletonList(new NativeAdAssets.Image(mEntry.a("creative")));
    }

    public String d() {
        return mEntry.a("icon");
    }

    public String e() {
        return mEntry.a("title");
    }

    public String f() {
        return mEntry.a("call_to_action");
    }

    public String g() {
        return mEntry.a("rating");
    }

    public String h() {
        return mEntry.a("description");
    }
}
