/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  the base of an ad network's adapter, which posts its events on mEventBus. */
package com.ucweb.union.ads.mediation.adapter;

import android.content.Context;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.mediation.f.b.a;

import java.util.ArrayList;
import java.util.List;

public abstract class AdAdapter {
    protected final EventBus mEventBus = new EventBus();
    protected final a mADNEntry;
    protected final String mAdId;
    protected final Context mContext = AdRequest$1.a_4;

    public AdAdapter(String adnName, a entry) {
        mADNEntry = entry;
        mAdId = entry.a("ad_id");
    }

    public abstract void loadAd();

    public EventBus eventBus() {
        return mEventBus;
    }

    public static class Event {
        public final AdAdapter adapter;
        public final int type;
        public final String adId;
        public final AdError error;

        public Event(AdAdapter adapter, int type, String adId) {
            this(adapter, type, adId, null);
        }

        public Event(AdAdapter adapter, int type, String adId, AdError error) {
            this.adapter = adapter;
            this.type = type;
            this.adId = adId;
            this.error = error;
        }
    }

    public interface Listener {
        void onEvent(Event event);
    }

    public static class EventBus {
        private final List<Listener> mListeners = new ArrayList<>();

        public void register(Listener listener) {
            mListeners.add(listener);
        }

        public void d(Event event) {
            for (Listener listener : mListeners) {
                listener.onEvent(event);
            }
        }
    }
}
