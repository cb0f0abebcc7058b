/*
 * Maps an image url to a fixed file in the cache and copies the bytes into it away from the
 * calling thread. Callers ask getDownloadedImageCachePath for the file first and pass that path to
 * download. The same url therefore always lands in the same file, and a later download overwrites
 * it.
 */
package us.renbenix.advconfigdata.DownLoadImage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads ad images into the app's cache, one file per image url.
 */
public class AdvImageDownloader {

    public AdvImageDownloader(Context context) {
        // The cache folder comes from the context given to each call; nothing is kept here.
    }

    public String getDownloadedImageCachePath(Context context, String url) {
        // The file name is the hex of url.hashCode(), so a hash of 255 gives "ff". Two urls with
        // equal hashes share one file, and a null url throws NullPointerException.
        return new File(new File(context.getCacheDir(), "advImage"), Integer.toHexString(url.hashCode())).getPath();
    }

    /**
     * Writes the image at url to path on a thread of its own; the listener, if any, hears the end.
     */
    public void download(final String url, final String path, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                File file = new File(path);
                // The folder is created first because FileOutputStream fails when the parent
                // folder is missing.
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    // This is reached only after every byte is copied. Any IOException leaves it
                    // false, and a partly written file may stay on disk.
                    success = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    // This call runs on the download thread, so a listener that touches views has
                    // to post to the main thread.
                    listener.onDownloaded(url, path, success);
                }
            }
        }).start();
    }

    public interface DownloadListener {
        void onDownloaded(String url, String path, boolean success);
    }
}
