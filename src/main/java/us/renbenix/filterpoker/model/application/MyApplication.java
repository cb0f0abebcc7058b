/*
 * Runs once per process before any activity. onCreate stores the instance before anything else, so
 * code it calls afterwards can already use the static getters. Until then getAppContext throws
 * NullPointerException and the other two getters return null.
 */
package us.renbenix.filterpoker.model.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.appsflyer.AppsFlyerLib;

import us.renbenix.filterpoker.model.manager.EditUnlockAdvManager;

/**
 * The app's Application, named in the manifest: it keeps the instance for the static getters,
 * starts AppsFlyer with the dev key from the manifest's AF_DEV_KEY and fetches the unlock ads.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    public static Application getApplication() {
        return mInstance;
    }

    public static MyApplication getAppInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        try {
            String devKey = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("AF_DEV_KEY");
            // If the lookup of the app's own package info fails, tracking is skipped, but the
            // fetch below still runs.
            AppsFlyerLib.getInstance().startTracking(this, devKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        EditUnlockAdvManager.getInstance().getServerData();
    }
}
