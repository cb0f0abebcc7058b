/* Stand-in for the Vungle SDK, which the Vungle adapters drive:  init with an app id makes an ad playable;
 * playAd() of a playable ad tells the listeners onAdStart, then onAdEnd, else onAdUnavailable. */
package com.vungle.publisher;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private final AdConfig mGlobalAdConfig = new AdConfig();
    private List<EventListener> mListeners = Arrays.asList();
    private boolean mPlayable;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, String appId) {
        mPlayable = appId != null;
        return mPlayable;
    }

    public AdConfig getGlobalAdConfig() {
        return mGlobalAdConfig;
    }

    public void setEventListeners(EventListener... listeners) {
        mListeners = Arrays.asList(listeners);
    }

    public boolean isAdPlayable() {
        return mPlayable;
    }

    /**
     * Calls back at once and opens no activity; Vungle plays the ad in FullScreenAdActivity and
     * reports its end later.
     */
    public void playAd() {
        for (EventListener listener : mListeners) {
            if (mPlayable) {
                listener.onAdStart();
                listener.onAdEnd(true);
            } else {
                listener.onAdUnavailable("No ad playable");
            }
        }
    }
}
