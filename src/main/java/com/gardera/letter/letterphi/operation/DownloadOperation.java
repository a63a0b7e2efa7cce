/*
 * Downloads a URL to a local path and reports the outcome to the UI. The constructor packs the
 * URL, target path and download type into a DownloadRequest. startWorkFlow picks a strategy by
 * type and fills a DownloadResponse with a result code, the URL and the target File. It then calls
 * sendUIEvent followed by the commonOperation hook. File downloads go straight through
 * DownloadUtils.downloadFile, while image downloads first try to copy from the image loader's disk
 * cache.
 */
package com.gardera.letter.letterphi.operation;

import com.baidu.image.imageloader.BIImageLoader;
import com.renraren.framework.operation.NormalOperation;
import com.renraren.framework.utils.DownloadUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadOperation extends NormalOperation {

    private DownloadRequest    mRequest;

    public DownloadOperation(String srcFileUrl, String targetPath, int downloadType) {
        mRequest = new DownloadRequest();
        mRequest.url = srcFileUrl;
        mRequest.type = downloadType;
        mRequest.targetPath = targetPath;
    }


    @Override
    protected boolean startWorkFlow() {
        String url = mRequest.url;

        final DownloadResponse response = new DownloadResponse();
        File targetFile = new File(mRequest.targetPath);

        // Starts as SUCCESS, so a type matching neither case is reported as success without any
        // transfer.
        response.code = DownloadResponseCode.SUCCESS;
        response.url = url;
        response.file = targetFile;

        switch (mRequest.type) {
            case DownloadRequestType.TYPE_FILE:
                response.code = downloadFile(url, targetFile);
                break;
            case DownloadRequestType.TYPE_IMG:
                // Prefer the image loader's disk cache, fall back to a network download
                File file = BIImageLoader.findFileFromDisk(url);
                boolean downloadSuccess = false;
                if (file != null) {
                    try {
                        DownloadUtils.downloadFromCache(file.toString(), targetFile);
                        response.code = DownloadResponseCode.SUCCESS;
                        downloadSuccess = true;
                    } catch (IOException ignore) {
                        response.code = DownloadResponseCode.LOCAL_FILE_ERROR;
                    }
                }

                if (!downloadSuccess) {
                    response.code = downloadFile(url, targetFile);
                }
                break;
        }
        sendUIEvent(response);
        commonOperation(response);
        return true;
    }

    /**
     * Empty hook called with the final response after sendUIEvent; subclasses can override it to
     * act on the result.
     */
    public void commonOperation(DownloadResponse response) {

    }

    private int downloadFile(String src, File target) {
        int code = DownloadResponseCode.SUCCESS;

        boolean result = DownloadUtils.downloadFile(src, target);
        if (!result) {
            // A failed transfer may leave a partial file, so it is deleted before DOWNLOAD_ERROR
            // is returned.
            if (target.exists()) {
                target.delete();
            }
            code = DownloadResponseCode.DOWNLOAD_ERROR;
        }

        return code;
    }

    @Override
    public String getName() {
        return "DownloadOperation";
    }

    public static class DownloadRequest {
        @DownloadRequestType
        public int    type;
        String url;
        String targetPath;
    }

    public static class DownloadResponse {

        public int  code;
        public File file;
        String  url;
    }

    /**
     * Kept only in source, so these act as named int constants with no annotation present at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DownloadRequestType {

        int TYPE_FILE = 0;

        int TYPE_IMG = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DownloadResponseCode {

        int SUCCESS = 0;

        int LOCAL_FILE_ERROR = -1;

        int DOWNLOAD_ERROR = -1;
    }
}
