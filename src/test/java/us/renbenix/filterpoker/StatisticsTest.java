/*
 * Checks two reporting paths through their visible side effects. AppsflyerEvent calls are read
 * back from the AppsFlyer SDK's own preferences file. PokerAdvStatistic calls are read from what
 * Robolectric's ShadowLog captured under the BDStatistics tag.
 */
package us.renbenix.filterpoker;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import us.renbenix.filterpoker.model.application.MyApplication;
import us.renbenix.filterpoker.model.statistics.AppsflyerEvent;
import us.renbenix.filterpoker.model.statistics.PokerAdvStatistic;

/** Events reach AppsFlyer, and the ad statistics reach BDStatistics. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private static void assertTracked(String name, String productId) throws InterruptedException {
        SharedPreferences appsFlyer = MyApplication.getAppContext().getSharedPreferences("appsflyer-data", 0);
        // The SDK writes the event on a thread of its own.
        assertEquals(name, StartTest.waitFor(() -> name.equals(appsFlyer.getString("prev_event_name", null)) ? name : null, 5000));
        // The value is the event's map as JSON, holding the single productId entry.
        assertEquals("{\"productId\":\"" + productId + "\"}", appsFlyer.getString("prev_event_value", null));
    }

    @Test
    public void filterEventsReachAppsFlyerWithTheirProductId() throws InterruptedException {
        AppsflyerEvent.eventFilterUnlock("p1");
        assertTracked("unlock", "p1");
        AppsflyerEvent.eventFilterPay("p2");
        assertTracked("pay", "p2");
        AppsflyerEvent.eventFilterPayFinished("p3");
        assertTracked("payed", "p3");
    }

    @Test
    public void adStatisticsReachBDStatisticsWithAllTheirValues() {
        PokerAdvStatistic statistic = new PokerAdvStatistic();
        HashMap<String, String> param = new HashMap<>();
        param.put("k", "v");
        statistic.ReportBD("e1", "l1");
        statistic.ReportBD("e2", "l2", "s2");
        statistic.ReportBD("e3", "l3", "s3", "c3");
        // The map is logged through its toString, {k=v}, after the label.
        statistic.ReportBD("e4", "l4", param);
        // ReportBDNoKey logs as onEventNoKey, and every line starts with the app's package name.
        statistic.ReportBDNoKey("e5", "l5");
        List<String> logged = new ArrayList<>();
        // Only the BDStatistics tag is read, so other logging cannot disturb the order being
        // checked.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BDStatistics")) {
            logged.add(item.msg);
        }
        String app = MyApplication.getAppContext().getPackageName();
        assertEquals(List.of(app + " onEvent e1 l1", app + " onEvent e2 l2 s2", app + " onEvent e3 l3 s3 c3",
                app + " onEvent e4 l4 {k=v}", app + " onEventNoKey e5 l5"), logged);
    }
}
