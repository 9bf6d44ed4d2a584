package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL by HTTP into a file, trying again up to MAX_RETRY times before it reports the
 * failure.
 */
public final class FileDownloader {
    static final int MAX_RETRY = 2;

    private FileDownloader() {
    }

    public static void download(String url, String path, int retry, ResultCallback<File> callback) {
        File file = new File(path);
        InputStream in = null;
        OutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            StreamUtils.close(in, out);
            FileUtils.deleteFile(file);
            if (retry < MAX_RETRY) {
                download(url, path, retry + 1, callback);
            } else {
                callback.onError(e);
            }
            return;
        }
        StreamUtils.close(in, out);
        callback.onNext(file);
    }
}
