/*
 * Declares the reporting calls the ad library makes, in three families: ReportBD, ReportBDNoKey
 * and ReportU. Each family is overloaded by what comes with the event id, which may be a label,
 * source, content, an int argument or a map of extra values.
 */
package us.renbenix.advconfigdata.Interface;

import java.util.HashMap;
import java.util.Map;

/**
 * What the ad library reports; the app hands in its statistics bridge.
 */
public interface AdvStaticsticInterface {

    void ReportBD(String eventid, String label);

    void ReportBD(String eventid, String label, String source);

    void ReportBD(String eventid, String label, String source, String content);

    void ReportBD(String eventid, String label, HashMap<String, String> param);

    void ReportBDNoKey(String eventid);

    void ReportBDNoKey(String eventid, String label);

    void ReportBDNoKey(String eventid, String label, String source);

    void ReportBDNoKey(String eventid, HashMap<String, String> param);

    void ReportU(String eventid);

    void ReportU(String eventid, String label);

    void ReportU(String eventid, int arg);

    void ReportU(String eventid, Map<String, String> param);

    void ReportU(String eventid, Map<String, String> param, int arg);
}
