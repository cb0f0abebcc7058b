/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a bag of values by int key. */
package com.ucweb.union.base.b;

import android.util.SparseArray;

public class a {
    private final SparseArray<Object> mValues = new SparseArray<>();

    public void b(int key, Object value) {
        mValues.put(key, value);
    }

    public Object a(int key) {
        return mValues.get(key);
    }
}
