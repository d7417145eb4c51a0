// Stands in for AndroidVideoCache's HttpProxyCacheServer: plays a video from the cache once it has been fetched whole.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class HttpProxyCacheServer {
    private final File dir;

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    // The cached copy when there is one; else the original URL, fetched into the cache meanwhile.
    public String getProxyUrl(final String url) {
        final File file = new File(dir, Integer.toHexString(url.hashCode()));
        if (file.exists()) return Uri.fromFile(file).toString();
        new Thread(() -> {
            File part = new File(dir, file.getName() + ".download");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                part.renameTo(file);
            } catch (Exception e) {
                part.delete();
            }
        }).start();
        return url;
    }

    // Holds no server socket or thread of its own: a download under way finishes on its own thread.
    public void shutdown() {
    }
}
