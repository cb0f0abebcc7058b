/*
 * Drives each ad adapter the way its host would: set the context, build the adapter from key=value
 * settings, then load, show or click. After each step the test checks the type codes the adapter
 * posted on its event bus, in order. listen clears the shared list and subscribes it, and types()
 * reduces the list to its codes. assertFailed expects the last event to be 1000, carrying the
 * exact error object.
 */
package us.renbenix.filterpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdRequest$1;
import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.adapter.AdAdapter;
import com.ucweb.union.ads.mediation.adapter.union.UnionBannerAdapter;
import com.ucweb.union.ads.mediation.adapter.union.UnionInterstitialAdapter;
import com.ucweb.union.ads.mediation.adapter.union.UnionNativeAdapter;
import com.ucweb.union.ads.mediation.adapter.unity.UnityAdHelper;
import com.ucweb.union.ads.mediation.adapter.unity.UnityInterstitialAdapter;
import com.ucweb.union.ads.mediation.adapter.vungle.VungleAdHelper;
import com.ucweb.union.ads.mediation.adapter.vungle.VungleInterstitialAdapter;
import com.ucweb.union.ads.mediation.adapter.vungle.VungleStartupAdapter;
import com.ucweb.union.ads.mediation.f.b.a;
import com.ucweb.union.ads.union.InterstitialActivity;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The adapters as the ad SDK drives them, read from their event buses. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Each listen clears this list, but an adapter registered earlier still adds to it if it posts
     * again.
     */
    private final List<AdAdapter.Event> events = new ArrayList<>();

    /** An entry of "key=value" pairs. */
    private static a entry(String... values) {
        Map<String, String> map = new HashMap<>();
        for (String value : values) {
            // Splits at each '=' and keeps the parts before and after the first one. "ad_id=b1"
            // maps ad_id to b1, and a pair without '=' throws ArrayIndexOutOfBoundsException.
            map.put(value.split("=")[0], value.split("=")[1]);
        }
        return new a(map);
    }

    private <T extends AdAdapter> T listen(T adapter) {
        events.clear();
        adapter.eventBus().register(events::add);
        return adapter;
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (AdAdapter.Event event : events) {
            types.add(event.type);
        }
        return types;
    }

    private void assertFailed(AdError error) {
        // Only the last event is read, so events before the failure are not checked here.
        assertEquals(1000, events.get(events.size() - 1).type);
        // assertSame is used rather than equals, so the adapter must pass on the very instance the
        // test names.
        assertSame(error, events.get(events.size() - 1).error);
    }

    @Test
    public void unionBanner() {
        // Every test sets this static context before it builds an adapter. The unity test gives an
        // Activity, and the others give the application.
        AdRequest$1.a_4 = RuntimeEnvironment.getApplication();
        UnionBannerAdapter banner = listen(new UnionBannerAdapter("union", entry("ad_id=b1", "creative=Hi")));
        banner.loadAd();
        // The first event carries the ad_id from the entry.
        assertEquals(List.of(1001, 1002), types());
        assertEquals("b1", events.get(0).adId);
        assertEquals("Hi", ((TextView) banner.view()).getText().toString());
        banner.view().performClick();
        assertEquals(List.of(1001, 1002, 1004), types());
        // An entry without creative fails to load.
        listen(new UnionBannerAdapter("union", entry("ad_id=b2"))).loadAd();
        assertFailed(AdError.b);
    }

    @Test
    public void unionInterstitial() {
        AdRequest$1.a_4 = RuntimeEnvironment.getApplication();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        UnionInterstitialAdapter interstitial = listen(new UnionInterstitialAdapter("union", entry("ad_id=i1", "creative=Full")));
        // A show before loadAd starts nothing and posts nothing, as the later list of three codes
        // confirms.
        interstitial.show();
        assertNull(app.getNextStartedActivity());
        interstitial.loadAd();
        interstitial.show();
        Intent intent = app.getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<InterstitialActivity> activity = Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
        activity.destroy();
        assertEquals(List.of(1001, 1002, 1003), types());
        // A second show of the same ad starts no activity. Instead it posts a fourth event of type
        // 1000 whose error code is 1002.
        interstitial.show();
        assertNull(app.getNextStartedActivity());
        assertEquals(1002, events.get(3).error.getErrorCode());
        assertEquals(List.of(1001, 1002, 1003, 1000), types());
    }

    @Test
    public void unionNative() {
        AdRequest$1.a_4 = RuntimeEnvironment.getApplication();
        // Each key of the entry reappears in the assets under a number. creative sits under 201 as
        // an Image. icon is 301, description 101, title 100, call_to_action 102 and rating 104.
        // refresh_interval sits under 1001 as the number 30, not as text.
        UnionNativeAdapter ad = listen(new UnionNativeAdapter("union", entry("ad_id=n1", "creative=https://ad/1.png", "icon=I",
                "title=T", "description=D", "call_to_action=C", "rating=5", "refresh_interval=30", "mode=2"), "gaid"));
        NativeAdAssets[] loaded = new NativeAdAssets[1];
        // This second listener captures the assets at the moment 1001 is posted and keeps its
        // previous value for every other type.
        ad.eventBus().register(event -> loaded[0] = event.type == 1001 ? ad.nativeAdAssets() : loaded[0]);
        ad.loadAd();
        assertEquals("https://ad/1.png", ((NativeAdAssets.Image) loaded[0].get(201)).getUrl());
        assertEquals(List.of("I", "D", "T", "C", "5", 30), List.of(loaded[0].get(301), loaded[0].get(101),
                loaded[0].get(100), loaded[0].get(102), loaded[0].get(104), loaded[0].get(1001)));
        View view = new View(RuntimeEnvironment.getApplication());
        ad.registerViewForInteraction(null, null, view);
        view.performClick();
        ad.localBroadcastImpression();
        ad.localBroadcastClick();
        assertEquals(List.of(1001, 1002, 1004, 1002, 1004), types());
        // With mode=1 instead of 2, the same two broadcasts post nothing, and only the load's 1001
        // is seen.
        UnionNativeAdapter other = listen(new UnionNativeAdapter("union", entry("ad_id=n2", "creative=x", "mode=1"), "gaid"));
        other.loadAd();
        other.localBroadcastImpression();
        other.localBroadcastClick();
        assertEquals(List.of(1001), types());
    }

    @Test
    public void unityInterstitial() {
        AdRequest$1.a_4 = Robolectric.buildActivity(Activity.class).get();
        UnityInterstitialAdapter unity = listen(new UnityInterstitialAdapter("unity", entry("ad_id=u1", "app_id=g1", "placement_id=z1", "refresh_interval=500")));
        unity.loadAd();
        // With refresh_interval=500, nothing is posted after 499 ms of main-looper time. The one
        // extra millisecond lets the delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of(), types());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        unity.show();
        assertEquals(List.of(1001, 1002, 1003), types());
        // With only ad_id and app_id the load fails. idle runs the posted work so the failure
        // arrives before the check.
        listen(new UnityInterstitialAdapter("unity", entry("ad_id=u2", "app_id=g1"))).loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFailed(AdError.b);
        assertTrue(UnityAdHelper.checkInterstitial());
    }

    @Test
    public void vungleInterstitial() {
        AdRequest$1.a_4 = RuntimeEnvironment.getApplication();
        VungleInterstitialAdapter vungle = listen(new VungleInterstitialAdapter("vungle", entry("ad_id=v1", "placement_id=p1")));
        vungle.loadAd();
        // Loading has already applied a global config to VunglePub: video-matched orientation,
        // sound on and immersive mode on.
        AdConfig config = VunglePub.getInstance().getGlobalAdConfig();
        assertEquals(List.of(Orientation.matchVideo, true, true), List.of(config.getOrientation(), config.isSoundEnabled(), config.isImmersiveMode()));
        shadowOf(Looper.getMainLooper()).idle();
        vungle.show();
        assertEquals(List.of(1001, 1002, 1003), types());
        vungle = listen(new VungleInterstitialAdapter("vungle", entry("ad_id=v2")));
        vungle.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFailed(AdError.b);
        vungle.show();
        // A show after the failed load starts no ad and posts a second 1000.
        assertEquals(List.of(1000, 1000), types());
        assertEquals("Vungle", new VungleStartupAdapter(AdRequest$1.a_4, entry("advertiser=Vungle")).advertiser());
        assertTrue(VungleAdHelper.checkInterstitial());
    }
}
