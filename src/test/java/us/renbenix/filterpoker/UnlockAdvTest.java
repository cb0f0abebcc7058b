/*
 * Exercises EditUnlockAdvManager through the preferences it reads and writes. cache stores ad JSON
 * under unlockAdvData, and binding reads the productId-to-package map under bindpackage. styles
 * builds the filter list from short "type:productId" strings. Each test seeds the cache, calls the
 * manager, and checks what it returns or stores.
 */
package us.renbenix.filterpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static us.renbenix.filterpoker.StartTest.ads;
import static us.renbenix.filterpoker.StartTest.install;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.renbenix.filterpoker.model.application.MyApplication;
import us.renbenix.filterpoker.model.databean.StyleListBean;
import us.renbenix.filterpoker.model.databean.UnlockAdvBean;
import us.renbenix.filterpoker.model.manager.EditUnlockAdvManager;
import us.renbenix.filterpoker.model.utils.storage.SPUtils;

/** The cached unlock ads, their binding to filters, the unlock, and the Parcel. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAdvTest {
    private final EditUnlockAdvManager manager = EditUnlockAdvManager.getInstance();
    private final Gson gson = new Gson();

    private static void cache(String json) {
        SPUtils.put(MyApplication.getAppContext(), "unlockAdvData", json);
    }

    /** Styles of "type:productId". */
    private StyleListBean styles(String... styles) {
        StringBuilder json = new StringBuilder();
        for (String style : styles) {
            String[] parts = style.split(":");
            // Splits at ':', so "3:p1" gives type 3 and productId p1.
            json.append(json.length() > 0 ? "," : "").append("{\"type\":").append(parts[0]).append(",\"productId\":\"").append(parts[1]).append("\"}");
        }
        return gson.fromJson("{\"data\":[" + json + "]}", StyleListBean.class);
    }

    private String binding() {
        // The empty default means no binding has been saved yet.
        return (String) SPUtils.get(MyApplication.getAppContext(), "bindpackage", "");
    }

    @Test
    public void cachedAdsAreReadBackAndAnEmptyCacheIsNull() {
        // The result is null rather than an empty list, both with no cache and with a cached "[]".
        assertNull(manager.getCacheAdvUnlockData());
        cache(ads("ad.a", "ad.b"));
        // The list read back serializes to exactly the JSON that was stored.
        assertEquals(ads("ad.a", "ad.b"), gson.toJson(manager.getCacheAdvUnlockData()));
        cache("[]");
        assertNull(manager.getCacheAdvUnlockData());
    }

    @Test
    public void typeThreeFiltersBindToCachedAdsByPosition() {
        manager.bindFilterAndAdv(styles("3:p1"));
        // With no ads cached, binding stores nothing.
        assertEquals("", binding());
        cache(ads("ad.a", "ad.b"));
        manager.bindFilterAndAdv(styles("3:p1", "1:x", "3:p2", "3:p3"));
        // Only type 3 styles bind, in order. p1 takes the first ad and p2 the second; p3 finds no
        // ad left and is left out.
        assertEquals("{\"p1\":\"ad.a\",\"p2\":\"ad.b\"}", binding());
        manager.bindFilterAndAdv(null);
        manager.bindFilterAndAdv(styles());
        cache("");
        manager.bindFilterAndAdv(styles("3:p3"));
        // A null style list, an empty list and an empty cache all leave the saved binding
        // unchanged.
        assertEquals("{\"p1\":\"ad.a\",\"p2\":\"ad.b\"}", binding());
    }

    @Test
    public void filterIsFreeOnceItsPackageIsInstalledAndStaysFree() {
        cache(ads("ad.a"));
        manager.bindFilterAndAdv(styles("3:p1"));
        assertFalse(manager.isFilterFree("p1"));
        install("ad.a");
        // The filter becomes free once its bound package is installed, and it stays free after the
        // package is removed, since the unlock is kept in history.
        assertTrue(manager.isFilterFree("p1"));
        shadowOf(MyApplication.getAppContext().getPackageManager()).removePackage("ad.a");
        assertTrue(manager.isFilterFree("p1"));
        assertTrue(manager.isUnlockedInHistory("p1"));
        // A productId that was never bound is neither free nor in history.
        assertFalse(manager.isFilterFree("x"));
        assertFalse(manager.isUnlockedInHistory("x"));
    }

    @Test
    public void advOfAFilterIsItsBoundAd() {
        cache(ads("ad.a", "ad.b"));
        manager.bindFilterAndAdv(styles("3:p1", "3:p2"));
        assertEquals("ad.b", manager.getAdvDataByProductId("p2").getPkgName());
        // An unknown productId gives null, not an exception.
        assertNull(manager.getAdvDataByProductId("x"));
    }

    @Test
    public void unlockAdvBeanComesBackThroughAParcel() {
        UnlockAdvBean bean = gson.fromJson("{\"status\":200,\"ads\":" + ads("ad.a", "ad.b") + "}", UnlockAdvBean.class);
        // The loop runs twice, first with the two ads and then with ads set to null, so both a
        // list and null must survive the Parcel.
        for (int i = 0; i < 2; i++) {
            Parcel parcel = Parcel.obtain();
            bean.writeToParcel(parcel, 0);
            // Rewinds to the start, because writing leaves the position at the end.
            parcel.setDataPosition(0);
            UnlockAdvBean back = UnlockAdvBean.CREATOR.createFromParcel(parcel);
            assertEquals(200, back.status);
            assertEquals(gson.toJson(bean.getAds()), gson.toJson(back.getAds()));
            bean.setAds(null);
        }
    }
}
