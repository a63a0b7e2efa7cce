/*
 * Resolves external storage locations, choosing between the primary external storage and a
 * secondary removable card. isExternalStorageExist gates the path getters, which return null when
 * storage is not mounted. getExternalStorageCanonicalPathForImage picks a root according to
 * mExtrenalType; in SDCARD mode it checks that a second card is mounted and writable before using
 * it. Secondary cards are found either through getExternalFilesDirs or by parsing df output in
 * getAllExterSdcardPath, and getSecondExterPath maps a card to this app's Download folder,
 * creating that folder along the way.
 */
package com.baidu.image.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(19)
public class StorageUtils {
    /**
     * Overwritten by every call to getCommonDirectoryPath.
     */
    private static String mCommonRootDirectory = null;
    /**
     * Starts as PHONE, which makes the image path resolve to the primary storage.
     */
    private static ExternalType mExtrenalType = ExternalType.PHONE;

    public enum ExternalType {
        SDCARD, PHONE
    }

    public static boolean isExternalStorageExist() {
        try {
            // Any state other than MEDIA_MOUNTED, including a read-only mount, counts as absent. A
            // thrown exception also yields false.
            boolean externalStorageExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (externalStorageExist) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getExternalStorageCanonicalPath() {
        String canonicalPath = null;
        if (isExternalStorageExist()) {
            try {
                // getCanonicalPath resolves symbolic links and can throw IOException. In that case
                // the absolute path is used instead, with a fixed literal as the fallback if that
                // is null.
                canonicalPath = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (canonicalPath == null) {
                    canonicalPath = "/mnt/sdcard";
                }
                e.printStackTrace();
            }
        }
        return canonicalPath;
    }

    public static String getExternalStorageCanonicalPathForImage(Context context) {
        String canonicalPath = null;
        if (isExternalStorageExist()) {
            try {
                if (mExtrenalType == ExternalType.SDCARD) {
                    // 优先使用可写的第二存储
                    if (isSecondSDcardMounted(context)) {
                        canonicalPath = getSecondExterPath(context);
                    } else {
                        canonicalPath = getFirstExterPath();
                    }
                } else {
                    canonicalPath = getFirstExterPath();
                }
            } catch (Exception e) {
                // Any exception while probing a secondary card falls back to the primary storage
                // directory.
                canonicalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (canonicalPath == null) {
                    canonicalPath = "/mnt/sdcard";
                }
                e.printStackTrace();
            }
        }
        return canonicalPath;
    }

    private static String replacePath(String path, Context context) {
        // For example, a card at /storage/extSdCard with package com.x becomes
        // /storage/extSdCard/Android/data/com.x/files/Download, which is created if missing.
        String storagePath = path + getCommonDirectoryPath(context);
        File dri = new File(storagePath);
        if (!dri.exists()) {
            dri.mkdirs();
        }
        return dri.getAbsolutePath();
    }

    public static String getCommonDirectoryPath(Context context) {
        mCommonRootDirectory = String
                .format("/Android/data/%s/files/Download", context.getPackageName());
        return mCommonRootDirectory;
    }

    public static boolean isSecondSDcardMounted(Context context) {
        boolean isS2Mounted = false;
        String secondSdcardPath = null;
        // From API 19 the platform lists per-volume app directories. Index 0 is the primary
        // storage and index 1 the first secondary volume, and an entry is null when that volume is
        // unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File[] fileList = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
            if (fileList == null) {
                // 可移动存储丢失
                return isS2Mounted;
            }
            if (fileList.length < 2 || fileList[1] == null) {
                // 没有第二存储
                return isS2Mounted;
            }
            secondSdcardPath = fileList[1].getAbsolutePath();
        } else {
            // Before API 19 the card is located by parsing df output instead.
            secondSdcardPath = getSecondExterPath(context);
            if (secondSdcardPath == null) {
                return isS2Mounted;
            }
        }
        // Being listed is not enough: the card counts only if a probe file can be created in it.
        isS2Mounted = checkFsWritable(secondSdcardPath + File.separator);
        return isS2Mounted;
    }

    private static boolean checkFsWritable(String directoryName) {
        if (directoryName != null) {
            boolean result = false;
            try {
                File directory = new File(directoryName);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // Any leftover probe is deleted first, so a true result from createNewFile proves
                // that a write succeeded. The probe is deleted again on success.
                File f = new File(directory, ".image.test.file");
                if (f.exists()) {
                    f.delete();
                }
                if (f.createNewFile()) {
                    f.delete();
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        return false;
    }

    public static String getSecondExterPath(Context context) {
        String canonicalPath = null;
        List<String> fileList = getAllExterSdcardPath();
        // The list always contains the primary path, so at least two entries are needed before a
        // secondary candidate can exist. The first entry that differs from the primary path is
        // chosen.
        if (fileList.size() >= 2) {
            Iterator<String> iterator = fileList.iterator();
            String path;
            while (iterator.hasNext()) {
                path = iterator.next();
                String firstPath = getFirstExterPath();
                if (path != null) {
                    if (!path.equals(firstPath)) {
                        canonicalPath = replacePath(path, context);
                        break;
                    }
                }
            }
        }
        return canonicalPath;
    }

    public static String getFirstExterPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 输出默认外部存储及所有可移动存储设备,包括只读设备
     */
    public static List<String> getAllExterSdcardPath() {
        List<String> SdList = new ArrayList<String>();
        String firstPath = getFirstExterPath();

        // Matching pattern, find mount point
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferReader = null;
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Runs the df command and scans its text output line by line for mount names commonly
            // used by removable cards.
            process = runtime.exec("df");
            inputStreamReader = new InputStreamReader(process.getInputStream());
            bufferReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferReader.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    // Only the first space-separated token is kept as the mount path. A line
                    // starting with a space yields an empty token, which the length check skips.
                    String[] arr = line.split(" ");
                    if (arr.length > 0) {
                        String path = arr[0];
                        if (path != null && path.length() > 0) {
                            SdList.add(path);
                        }
                    }

                } else if (line.contains("sdcard1")) {
                    // 第二sd卡一般是sdcard1
                    String[] arr = line.split(" ");
                    if (arr.length > 0) {
                        String path = arr[0];
                        if (path != null && path.length() > 0) {
                            SdList.add(path);
                        }
                    }
                } else if (line.contains("ext_sd")) {
                    // 可能配置了ext_sd为可移动存储
                    String[] arr = line.split(" ");
                    if (arr.length > 0) {
                        String path = arr[0];
                        if (path != null && path.length() > 0) {
                            SdList.add(path);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                // The process is destroyed whether or not reading succeeded, and closing the
                // reader also closes the process output stream it wraps.
                process.destroy();
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                    bufferReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Add Default External Storage always
        if (!SdList.contains(firstPath)) {
            SdList.add(0, firstPath);
        }
        return SdList;
    }
}
