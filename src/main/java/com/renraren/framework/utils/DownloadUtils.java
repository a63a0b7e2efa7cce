/*
 * Saves files into a per-app download folder. genDownloadedFile picks a fresh timestamp name
 * there; then downloadFile fetches an HTTP GET into it, or downloadFromCache copies a local file
 * into it. Both transfers create missing parent folders, stream through the same 8 KB copy loop
 * and close everything in finally blocks. downloadFile reports failure by logging it and returning
 * false, while downloadFromCache lets IOException reach the caller.
 */
package com.renraren.framework.utils;

import android.content.Context;
import android.os.Environment;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renraren.framework.application.FrameworkApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载. Files go to the app's download folder (external files/Download, or internal files
 * when no external storage is available).
 */
@NBSInstrumented
public class DownloadUtils {

    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int TIME_OUT = 30 * 1000;

    /**
     * A new, not yet existing file in the download folder, e.g. "1557300000000.apk".
     *
     * @param ext the extension including its dot
     */
    public static File genDownloadedFile(String ext) {
        File dir = getDownloadDir();
        long name = System.currentTimeMillis();
        File file = new File(dir, name + ext);
        // Only a name is chosen; no file is created. If 1557300000000.apk exists, the loop tries
        // 1557300000001.apk and so on until a free name turns up.
        while (file.exists()) {
            name++;
            file = new File(dir, name + ext);
        }
        return file;
    }

    /**
     * http get, streamed into target.
     *
     * @return true when the server answered 200 and the whole body was written
     */
    public static boolean downloadFile(String url, File target) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(url).openConnection());
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Any status other than 200 returns false before the target file is opened, so the
            // target is not touched.
            if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                LogUtil.printOperation("download failed: " + conn.getResponseCode() + " " + url);
                return false;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = conn.getInputStream();
            out = new FileOutputStream(target);
            copy(in, out);
            return true;
        } catch (Exception e) {
            LogUtil.e("DownloadUtils", e);
            return false;
        } finally {
            close(in);
            close(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 从缓存文件复制到 target.
     */
    public static void downloadFromCache(String srcPath, File target) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(target);
            copy(in, out);
        } finally {
            close(in);
            close(out);
        }
    }

    private static File getDownloadDir() {
        Context context = FrameworkApplication.getInstance().getContext();
        // getExternalFilesDir returns null when external storage is unavailable; the fallback is a
        // Download folder under the internal files directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // A failed close is ignored, so it cannot replace the method's result or skip
                // closing the other stream.
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
