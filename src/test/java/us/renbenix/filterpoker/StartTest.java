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

/** J1: the start fetches the unlock ads from the dispatcher stand-in and caches them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Process server;

    static void answer(String json) throws Exception {
        File file = new File(folder.getRoot(), "api/ad/incent");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes());
    }

    @BeforeClass
    public static void serve() throws Exception {
        answer("{\"status\":200,\"ads\":[{\"pkgName\":\"com.ad.one\",\"image\":{\"url\":\"https://dispatcher-intl.example/one.png\"}},"
                + "{\"pkgName\":\"com.ad.installed\",\"image\":{\"url\":\"https://dispatcher-intl.example/two.png\"}}]}");
        Files.write(folder.newFile("one.png").toPath(), new byte[]{1, 2, 3});
        Files.write(folder.newFile("two.png").toPath(), new byte[]{4, 5});
        // The stand-in runs in a JVM of its own: in Robolectric's, Conscrypt comes first and the JDK's TLS fails.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "dispatcher.DispatcherServer",
                folder.getRoot().getPath(), "target/k.p12", System.getProperty("javax.net.ssl.trustStorePassword")).inheritIO().start();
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

    static <T> T waitFor(Supplier<T> value, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        T result = value.get();
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            result = value.get();
        }
        return result;
    }

    @Test
    public void startCachesAdsLessNaturalInstallsWithTheirImages() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.ad.installed";
        shadowOf(MyApplication.getAppContext().getPackageManager()).installPackage(installed);
        EditUnlockAdvManager manager = EditUnlockAdvManager.getInstance();

        // MyApplication.onCreate sent the request; its answer is delivered on the main looper.
        List<UnlockAdvItemBean> ads = waitFor(manager::getCacheAdvUnlockData, 10000);
        assertEquals(1, ads.size());
        assertEquals("com.ad.one", ads.get(0).getPkgName());
        AdvImageDownloader downloader = new AdvImageDownloader(MyApplication.getAppContext());
        for (String name : new String[]{"one", "two"}) {
            File image = new File(downloader.getDownloadedImageCachePath(MyApplication.getAppContext(),
                    "https://dispatcher-intl.example/" + name + ".png"));
            waitFor(() -> image.length() > 0 ? image : null, 10000);
            assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), name + ".png").toPath()), Files.readAllBytes(image.toPath()));
        }

        answer("{\"status\":500,\"ads\":[{\"pkgName\":\"com.ad.other\",\"image\":{\"url\":\"https://dispatcher-intl.example/one.png\"}}]}");
        manager.getServerData();
        waitFor(() -> null, 2000);
        assertEquals("com.ad.one", manager.getCacheAdvUnlockData().get(0).getPkgName());
        assertEquals(1, manager.getCacheAdvUnlockData().size());
    }
}
