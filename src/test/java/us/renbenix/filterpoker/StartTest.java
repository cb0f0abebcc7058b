/*
 * Launches a server in a second JVM, gives it the temporary folder, and writes there the JSON
 * answer and the image bytes it will serve. The tests then check what the app's own start-up fetch
 * leaves behind: the cached ad list and the downloaded images. answer rewrites the served JSON
 * between fetches, and install adds a package to Robolectric's package manager. waitFor polls
 * while pumping the main looper so that posted work is delivered.
 */
package us.renbenix.filterpoker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.renbenix.advconfigdata.DownLoadImage.AdvImageDownloader;
import us.renbenix.filterpoker.model.application.MyApplication;
import us.renbenix.filterpoker.model.databean.UnlockAdvItemBean;
import us.renbenix.filterpoker.model.manager.EditUnlockAdvManager;

/** The start fetches the unlock ads from the dispatcher stand-in and caches them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Process server;

    /** The JSON list of ads for these packages, each with the image https://dispatcher-intl.example/PKG. */
    static String ads(String... packages) {
        StringBuilder json = new StringBuilder();
        for (String pkg : packages) {
            // Objects are joined with commas, so two packages give a two-element array and no
            // packages give [].
            json.append(json.length() > 0 ? "," : "").append("{\"pkgName\":\"").append(pkg)
                    .append("\",\"image\":{\"url\":\"https://dispatcher-intl.example/").append(pkg).append("\"}}");
        }
        return "[" + json + "]";
    }

    static void answer(int status, String... packages) throws IOException {
        File file = new File(folder.getRoot(), "api/ad/incent");
        file.getParentFile().mkdirs();
        // status sits at the top level beside ads, the same shape UnlockAdvTest parses into
        // UnlockAdvBean.
        Files.write(file.toPath(), ("{\"status\":" + status + ",\"ads\":" + ads(packages) + "}").getBytes());
    }

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(MyApplication.getAppContext().getPackageManager()).installPackage(info);
    }

    static <T> T waitFor(Supplier<T> value, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        // The value is checked once before any waiting, so a value already present returns at
        // once. After the deadline the last value is returned even if it is null, and the caller's
        // assertion then fails.
        T result = value.get();
        while (result == null && System.currentTimeMillis() < deadline) {
            // Idling runs the work other threads have posted to the main looper between sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            result = value.get();
        }
        return result;
    }

    @BeforeClass
    public static void serve() throws Exception {
        answer(200, "ad.one", "ad.installed");
        Files.write(folder.newFile("ad.one").toPath(), new byte[]{1, 2, 3});
        Files.write(folder.newFile("ad.installed").toPath(), new byte[]{4, 5});
        // The stand-in runs in a JVM of its own: in Robolectric's, Conscrypt comes first and the JDK's TLS fails.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "dispatcher.DispatcherServer",
                folder.getRoot().getPath(), "target/k.p12", System.getProperty("javax.net.ssl.trustStorePassword")).inheritIO().start();
        // Polls for up to 10 seconds until the server accepts a connection. If it never does, the
        // method simply returns and the tests fail on their own waits.
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; Thread.sleep(50)) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (IOException e) {
                // not listening yet
            }
        }
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Test
    public void startCachesAdsLessNaturalInstallsWithTheirImages() throws Exception {
        // The package is installed before the start's answer is delivered, so the natural-install
        // filter drops ad.installed from the cache.
        install("ad.installed");
        EditUnlockAdvManager manager = EditUnlockAdvManager.getInstance();

        // MyApplication.onCreate sent the request; its answer is delivered on the main looper.
        List<UnlockAdvItemBean> ads = waitFor(manager::getCacheAdvUnlockData, 10000);
        // Only ad.one is cached, yet the loop below checks both images: the filtered ad's image is
        // downloaded too.
        assertEquals(1, ads.size());
        assertEquals("ad.one", ads.get(0).getPkgName());
        AdvImageDownloader downloader = new AdvImageDownloader(MyApplication.getAppContext());
        for (String name : new String[]{"ad.one", "ad.installed"}) {
            File image = new File(downloader.getDownloadedImageCachePath(MyApplication.getAppContext(),
                    "https://dispatcher-intl.example/" + name));
            // The download writes on its own thread, so the file is waited for until its length is
            // non-zero.
            waitFor(() -> image.length() > 0 ? image : null, 10000);
            assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), Files.readAllBytes(image.toPath()));
        }

        answer(500, "ad.other");
        manager.getServerData();
        // The supplier always gives null, so this waits the full 2 seconds and lets the 500 answer
        // arrive.
        waitFor(() -> null, 2000);
        // A failed status leaves the earlier cache as it was.
        assertEquals(1, manager.getCacheAdvUnlockData().size());
        assertEquals("ad.one", manager.getCacheAdvUnlockData().get(0).getPkgName());
        // Restores the served answer for tests that run later in this class.
        answer(200, "ad.one", "ad.installed");
    }

    @Test
    public void clickedPackageSurvivesTheNaturalInstallFilter() throws Exception {
        install("ad.installed");
        EditUnlockAdvManager.getInstance().addClickPackage("ad.installed");
        // The start's answer is filtered when it is delivered, after the click.
        assertEquals(2, waitFor(EditUnlockAdvManager.getInstance()::getCacheAdvUnlockData, 10000).size());
    }
}
