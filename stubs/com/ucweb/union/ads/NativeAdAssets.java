/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  a native ad's assets by their keys. */
package com.ucweb.union.ads;

public class NativeAdAssets {
    private final com.ucweb.union.base.b.a mAssets;

    public NativeAdAssets(com.ucweb.union.base.b.a assets) {
        mAssets = assets;
    }

    /** The host reads an asset by its key. */
    public Object get(int key) {
        return mAssets.a(key);
    }

    public static class Image {
        private final String mUrl;

        public Image(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
