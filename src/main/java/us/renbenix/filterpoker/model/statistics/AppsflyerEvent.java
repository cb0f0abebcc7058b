/*
 * Reports three steps of a filter's purchase flow to the AppsFlyer SDK: unlock, pay started and
 * payment finished. Each method builds a fresh one-entry map holding the product id under the key
 * productId, then sends it with the application context from MyApplication. Callers choose the
 * method for the step the user reached, and that method supplies the matching event-name constant.
 */
package us.renbenix.filterpoker.model.statistics;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import us.renbenix.filterpoker.model.application.MyApplication;

public class AppsflyerEvent {

    /**
     * These strings are the event names passed to trackEvent, so changing one renames the event
     * that gets reported.
     */
    public static final String FILETER_UNLOCK = "unlock";
    public static final String FILETER_PAY = "pay";
    public static final String FILETER_PAY_FINISH = "payed";

    public static void eventFilterUnlock(String id){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("productId",id);
        AppsFlyerLib.getInstance().trackEvent(MyApplication.getAppContext(), FILETER_UNLOCK, eventValue);
    }

    public static void eventFilterPay(String id){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("productId",id);
        AppsFlyerLib.getInstance().trackEvent(MyApplication.getAppContext(), FILETER_PAY, eventValue);
    }

    public static void eventFilterPayFinished(String id){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("productId",id);
        AppsFlyerLib.getInstance().trackEvent(MyApplication.getAppContext(), FILETER_PAY_FINISH, eventValue);
    }

}
