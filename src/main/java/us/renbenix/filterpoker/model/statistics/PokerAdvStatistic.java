/*
 * Adapts the AdvStaticsticInterface reporting calls onto BDStatistics, supplying the application
 * context from MyApplication in each forwarding call. Every ReportBD overload forwards its
 * arguments in the same order to the BDStatistics.onEvent overload of matching shape. The
 * two-argument ReportBDNoKey goes to onEventNoKey instead.
 */
package us.renbenix.filterpoker.model.statistics;

import java.util.HashMap;
import java.util.Map;

import us.renbenix.advconfigdata.Interface.AdvStaticsticInterface;
import us.renbenix.bigdata.BDStatistics;
import us.renbenix.filterpoker.model.application.MyApplication;

public class PokerAdvStatistic implements AdvStaticsticInterface {

    /**
     * Passes eventid and label straight through, and no null check is made, so nulls reach
     * BDStatistics as given.
     */
    @Override
    public void ReportBD(String eventid, String label) {
        BDStatistics.onEvent(MyApplication.getAppContext(), eventid, label);
    }

    @Override
    public void ReportBD(String eventid, String label, String source) {
        BDStatistics.onEvent(MyApplication.getAppContext(), eventid, label, source);
    }

    @Override
    public void ReportBD(String eventid, String label, String source, String content) {
        BDStatistics.onEvent(MyApplication.getAppContext(), eventid, label, source, content);
    }

    /**
     * Extra key/value pairs travel in param alongside the label, and the map is passed on here
     * without being copied.
     */
    @Override
    public void ReportBD(String eventid, String label, HashMap<String, String> param) {
        BDStatistics.onEvent(MyApplication.getAppContext(), eventid, label, param);
    }

    @Override
    public void ReportBDNoKey(String eventid) {

    }

    /**
     * Routes to onEventNoKey rather than onEvent, keeping the same eventid-then-label order.
     */
    @Override
    public void ReportBDNoKey(String eventid, String label) {
        BDStatistics.onEventNoKey(MyApplication.getAppContext(), eventid, label);
    }

    @Override
    public void ReportBDNoKey(String eventid, String label, String source) {

    }

    @Override
    public void ReportBDNoKey(String eventid, HashMap<String, String> param) {

    }

    @Override
    public void ReportU(String eventid) {

    }

    @Override
    public void ReportU(String eventid, String label) {

    }

    @Override
    public void ReportU(String eventid, int arg) {

    }

    @Override
    public void ReportU(String eventid, Map<String, String> param) {

    }

    @Override
    public void ReportU(String eventid, Map<String, String> param, int arg) {

    }
}
