/*
 * Builds file and folder locations under external storage for downloaded images and a hidden image
 * cache, taking the storage root from StorageUtils. createDownloadImageFile first makes sure the
 * download folder exists through checkDirectoryExist and then asks FileUtils.newFile for the File
 * object. The cache helpers only compose paths and create nothing on disk.
 */
package com.baidu.image.utils;

import android.content.Context;

import java.io.File;

public class FileOperationUtils {
    public static File createDownloadImageFile(Context context, String fileName) {
        String downloadImagePath = StorageUtils.getExternalStorageCanonicalPathForImage(context)
                                    + File.separator
                                    + "/Sample/image/\u793a\u4f8b\u5e94\u7528/";
        File downLoadImageFile = new File(downloadImagePath + fileName);
        // The parent folder is prepared only when nothing exists at the path yet; an existing file
        // is returned unchanged.
        if (!downLoadImageFile.exists()) {
            FileOperationUtils.checkDirectoryExist(downloadImagePath);
            downLoadImageFile = FileUtils.newFile(downloadImagePath + fileName);
        }
        return downLoadImageFile;
    }

    public static File getDefaultStorageFile() {
        String path = StorageUtils.getExternalStorageCanonicalPath();
        File file = new File(path + "/" + ".Sample/imageCache");
        return file;
    }

    public static String getDefaultStoragePath() {
        String path = StorageUtils.getExternalStorageCanonicalPath() + "/" + ".Sample/imageCache";
        return path;
    }

    public static String getImageLoaderFolder() {
        return getDefaultStoragePath() + "imageLoader";
    }

    /**
     * Recurses toward the root first, so ancestors are handled before the leaf. On a path that is
     * not a directory, any plain file there is deleted before mkdirs runs. A null input returns
     * null.
     */
    public static File checkDirectoryExist(String folderPath) {
        File temp = null;

        if (folderPath != null) {
            temp = new File(folderPath);
            if (temp.isDirectory()) {
                return temp;
            } else {
                if (temp.getParentFile() != null) {
                    checkDirectoryExist(temp.getParent());
                }
                temp.delete();
                temp.mkdirs();
            }
        }
        return temp;
    }
}
