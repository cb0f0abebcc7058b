/*
 * Fetches the incentive-ad list from a host chosen by device language and downloads each ad image.
 * It stores the list as JSON in shared preferences after dropping ads for apps that are already
 * installed and were never clicked. bindFilterAndAdv pairs type-3 filters with cached ads by
 * position. isFilterFree and getAdvDataByProductId then resolve a filter through that binding.
 * getServerData must have stored data before binding, and addClickPackage must record a click
 * before a later refresh so the clicked package survives filtering.
 */
package us.renbenix.filterpoker.model.manager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import us.renbenix.advconfigdata.DownLoadImage.AdvImageDownloader;
import us.renbenix.filterpoker.model.application.MyApplication;
import us.renbenix.filterpoker.model.databean.StyleBean;
import us.renbenix.filterpoker.model.databean.StyleListBean;
import us.renbenix.filterpoker.model.databean.UnlockAdvBean;
import us.renbenix.filterpoker.model.databean.UnlockAdvItemBean;
import us.renbenix.filterpoker.model.network.VolleyCallback;
import us.renbenix.filterpoker.model.network.VolleyHelpler;
import us.renbenix.filterpoker.model.utils.SystemUtils;
import us.renbenix.filterpoker.model.utils.storage.SPUtils;

/**
 * @package : us.renbenix.filterpoker.model.manager.EditUnlockAdvManager
 */
public class EditUnlockAdvManager {

    private final String HOST_TEST = "https://dispatcher-test.example/api/ad/incent";
    private final String HOST_RELEASE_CHINA = "https://dispatcher-cn.example/api/ad/incent";
    private final String HOST_RELEASE_ABROAD = "https://dispatcher-intl.example/api/ad/incent";
    /**
     * Set once in the constructor, so a language change after the singleton exists does not switch
     * hosts.
     */
    private String mHost;
    /**
     * Lazily created by getInstance; the lock on that method keeps concurrent first calls from
     * building two instances.
     */
    private static EditUnlockAdvManager mEditUnlockAdvManager;
    private Gson mGson;
    /**
     * These four keys each hold a JSON string in preferences: the cached ad list, the
     * productId-to-package map, the clicked packages and the unlocked productIds.
     */
    private final String PREFERENCE_STORAGE_KEY = "unlockAdvData";
    private final String PREFERENCE_BINDPACKAGE_KEY = "bindpackage";
    private final String PREFERENCE_CLICKED_ADV_LIST_KEY = "clickedAdv";
    private final String PREFERRENCE_UNLOCK_HISTORY = "unlockHistory";

    private EditUnlockAdvManager() {
        if (isZh()) {
            mHost = HOST_RELEASE_CHINA;
        } else {
            mHost = HOST_RELEASE_ABROAD;
        }
        mGson = new Gson();
    }

    public synchronized static EditUnlockAdvManager getInstance() {
        if (mEditUnlockAdvManager == null) {
            mEditUnlockAdvManager = new EditUnlockAdvManager();
        }
        return mEditUnlockAdvManager;
    }

    /**
     * 获取服务器数据并存储
     */
    public void getServerData() {
        HashMap<String, String> param = new HashMap<>();
        // The ad image size is sent as fixed query parameters.
        param.put("adWidth", "584");
        param.put("adHeight", "306");
        try {
            // If the manifest has no meta-data bundle, the call on info.metaData throws, the catch
            // absorbs it, and the request goes out without gpEnabled.
            ApplicationInfo info = MyApplication.getApplication().getPackageManager().getApplicationInfo
                    (MyApplication.getAppInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            String msg = info.metaData.getString("UMENG_CHANNEL");
            // A missing channel value gives null here, which still yields gpEnabled "0" because
            // equals is called on the literal.
            if (!"GoogleMarket".equals(msg)) {
                param.put("gpEnabled", "0");
            } else {
                param.put("gpEnabled", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyHelpler.GetVolleyInstance().sendRequestGet(mHost, param, new VolleyCallback<UnlockAdvBean>(UnlockAdvBean.class) {
            @Override
            public void onSuccess(UnlockAdvBean data) {
                // Only status 200 replaces the cache; any other status and onFailed leave the
                // previously stored list as it was.
                if (data.status == 200) {
                    List<UnlockAdvItemBean> serverAdvList = data.getAds();
                    AdvImageDownloader downloader = new AdvImageDownloader(MyApplication.getAppContext());
                    for (UnlockAdvItemBean item : serverAdvList) {
                        // Each image is saved at a cache path derived from its URL, and no
                        // completion callback is passed, so storing the list does not wait for
                        // downloads.
                        String path = downloader.getDownloadedImageCachePath(MyApplication.getAppContext(), item.getImage().getUrl());
                        downloader.download(item.getImage().getUrl(), path, null);
                    }
                    // filterNaturalInstall removes items from serverAdvList in place before the
                    // result overwrites the whole cached list.
                    SPUtils.put(MyApplication.getAppContext(), PREFERENCE_STORAGE_KEY, mGson.toJson(filterNaturalInstall(serverAdvList)));
                }
            }

            @Override
            public void onFailed(int erron, String errMsg) {
            }
        });
    }

    /**
     * 取本地缓存的数据
     */
    public List<UnlockAdvItemBean> getCacheAdvUnlockData() {
        // Returns null both when nothing is cached and when the cached list is empty, so callers
        // need only one null check.
        List<UnlockAdvItemBean> dataList = null;
        String cache = (String) SPUtils.get(MyApplication.getAppContext(), PREFERENCE_STORAGE_KEY, "");
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        dataList = mGson.fromJson(cache, new TypeToken<ArrayList<UnlockAdvItemBean>>() {
        }.getType());
        if (dataList == null || dataList.size() == 0) return null;
        return dataList;
    }

    /**
     * 获取广告解锁滤镜及广告productId绑定关系表并本地存储
     */
    public void bindFilterAndAdv(StyleListBean styleListBean) {
        if (styleListBean == null || styleListBean.data == null || styleListBean.data.size() == 0) {
            return;
        }
        List<StyleBean> advUnlockFilterList = new ArrayList<>();
        for (int i = 0; i < styleListBean.data.size(); i++) {
            StyleBean styleBean = styleListBean.data.get(i);
            // Only styles with type 3 are treated as ad-unlockable filters.
            if (styleBean.type == 3) {
                advUnlockFilterList.add(styleBean);
            }
        }

        // Reads the list stored by getServerData; with no cache the previous binding is kept
        // untouched.
        List<UnlockAdvItemBean> advList = getCacheAdvUnlockData();
        if (advList == null) {
            return;
        }
        HashMap<String, String> filterAndAdvMap = new HashMap<>();
        // Pairs by index. With three type-3 filters and two ads, the first two filters get the
        // packages of ads 0 and 1, and the third gets no entry, so isFilterFree returns false for
        // it.
        for (int i = 0; i < advUnlockFilterList.size(); i++) {
            if (advList.size() <= i) break;
            filterAndAdvMap.put(advUnlockFilterList.get(i).productId, advList.get(i).getPkgName());
        }
        // The new map replaces any earlier binding entirely.
        SPUtils.put(MyApplication.getAppContext(), PREFERENCE_BINDPACKAGE_KEY, mGson.toJson(filterAndAdvMap));
    }


    /**
     * 广告滤镜是否已经满足解锁条件
     */
    public Boolean isFilterFree(String productId) {
        HashMap<String, String> map = getBindMap();
        if (map == null) {
            return false;
        }
        if (map.containsKey(productId)) {
            String packageName = map.get(productId);
            // An installed bound package unlocks the filter and is recorded in history, so the
            // filter stays free after uninstalling the app.
            boolean isInstall = SystemUtils.isInstallApp(MyApplication.getAppContext(), packageName);
            if (isInstall) {
                // filterUnlocked appends without checking for duplicates, so each call on an
                // installed package adds another copy of the productId.
                filterUnlocked(productId);
            }
            // A bound filter whose app is not installed is still free if an earlier check recorded
            // it in history.
            return isInstall || isUnlockedInHistory(productId);
        }
        return false;
    }

    /**
     * 根据广告解锁滤镜的productId找到对应的广告数据
     */
    public UnlockAdvItemBean getAdvDataByProductId(String productId) {
        // Resolves productId to package through the bind map, then finds the first cached ad with
        // that package; it returns null if any step finds nothing.
        List<UnlockAdvItemBean> advList = getCacheAdvUnlockData();
        if (advList == null) {
            return null;
        }
        HashMap<String, String> bindMap = getBindMap();
        if (bindMap == null || bindMap.size() == 0) {
            return null;
        }
        String packageName = bindMap.get(productId);
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (UnlockAdvItemBean unlockAdvItemBean : advList) {
            if (packageName.equals(unlockAdvItemBean.getPkgName())) {
                return unlockAdvItemBean;
            }
        }
        return null;
    }

    /**
     * 增加用户点击的广告包
     */
    public void addClickPackage(String packageName) {
        // The package is appended even if already present, so the stored list can hold duplicates.
        String cache = (String) SPUtils.get(MyApplication.getAppContext(), PREFERENCE_CLICKED_ADV_LIST_KEY, "");
        List<String> clickedPackageList;
        if (TextUtils.isEmpty(cache)) {
            clickedPackageList = new ArrayList<>();
        } else {
            clickedPackageList = mGson.fromJson(cache, new TypeToken<List<String>>() {
            }.getType());
        }
        clickedPackageList.add(packageName);
        SPUtils.put(MyApplication.getAppContext(), PREFERENCE_CLICKED_ADV_LIST_KEY, mGson.toJson(clickedPackageList));
    }


    // 去掉未经用户点击、已自然安装的广告包
    private List<UnlockAdvItemBean> filterNaturalInstall(List<UnlockAdvItemBean> advList) {
        // The clicked list comes from addClickPackage. An empty cache means no clicks, so every
        // installed package is dropped.
        String cache = (String) SPUtils.get(MyApplication.getAppContext(), PREFERENCE_CLICKED_ADV_LIST_KEY, "");
        List<String> clickedPackageList;
        if (TextUtils.isEmpty(cache)) {
            clickedPackageList = new ArrayList<>();
        } else {
            clickedPackageList = mGson.fromJson(cache, new TypeToken<List<String>>() {
            }.getType());
        }

        // Removal goes through the iterator so the list can shrink during the loop. An installed,
        // unclicked package is removed; a clicked one is kept whether installed or not.
        Iterator<UnlockAdvItemBean> it = advList.iterator();
        while (it.hasNext()) {
            UnlockAdvItemBean item = it.next();
            if (!clickedPackageList.contains(item.getPkgName())) {
                if (SystemUtils.isInstallApp(MyApplication.getAppContext(), item.getPkgName())) {
                    it.remove();
                    continue;
                }
            }
        }
        return advList;
    }


    /**
     * Returns null when nothing is stored; bindFilterAndAdv writes the value read here.
     */
    private HashMap<String, String> getBindMap() {
        String cache = (String) SPUtils.get(MyApplication.getAppContext(), PREFERENCE_BINDPACKAGE_KEY, "");
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        return mGson.fromJson(cache, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }


    private boolean isZh() {
        Locale locale = MyApplication.getAppContext().getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Locale.getLanguage returns "zh" for Chinese locales, so every Chinese variant selects
        // the China host.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    private void filterUnlocked(String productId) {
        // Keeps the productIds already unlocked by an installed app, read from and written back as
        // a JSON list.
        String cache = (String) SPUtils.get(MyApplication.getAppContext(), PREFERRENCE_UNLOCK_HISTORY, "");
        List<String> mUnlockHistory;
        if (TextUtils.isEmpty(cache)) {
            mUnlockHistory = new ArrayList<>();
        } else {
            mUnlockHistory = mGson.fromJson(cache, new TypeToken<List<String>>() {
            }.getType());
        }
        mUnlockHistory.add(productId);
        SPUtils.put(MyApplication.getAppContext(), PREFERRENCE_UNLOCK_HISTORY, mGson.toJson(mUnlockHistory));
    }

    public Boolean isUnlockedInHistory(String productId) {
        // True only when the stored history list contains the productId; an empty preference means
        // nothing was unlocked.
        String cache = (String) SPUtils.get(MyApplication.getAppContext(), PREFERRENCE_UNLOCK_HISTORY, "");
        if (TextUtils.isEmpty(cache)) {
            return false;
        } else {
            List<String> mUnlockHistory = mGson.fromJson(cache, new TypeToken<List<String>>() {
            }.getType());
            if (mUnlockHistory.contains(productId)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
