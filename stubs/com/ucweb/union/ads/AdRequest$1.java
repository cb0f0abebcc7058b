/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  the context that the host hands the SDK. */
package com.ucweb.union.ads;

import android.content.Context;

public class AdRequest$1 {
    public static Context a_4;
}
