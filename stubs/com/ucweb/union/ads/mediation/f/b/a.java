/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  the entry of one ad network, its settings as strings by key. */
package com.ucweb.union.ads.mediation.f.b;

import java.util.Map;

public class a {
    private final Map<String, String> mValues;

    public a(Map<String, String> values) {
        mValues = values;
    }

    public String a(String key) {
        return mValues.get(key);
    }

    /** The value as a number, 0 when absent. */
    public int b(String key) {
        String value = mValues.get(key);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
