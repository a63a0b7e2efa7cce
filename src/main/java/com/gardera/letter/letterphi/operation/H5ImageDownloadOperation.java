/*
 * Downloads from a URL to a target path using DownloadOperation's behaviour unchanged.
 */
package com.gardera.letter.letterphi.operation;

public class H5ImageDownloadOperation extends DownloadOperation{

    public H5ImageDownloadOperation(String url, String targetPath, int downloadType) {
        super(url, targetPath, downloadType);
    }

    @Override
    public void commonOperation(DownloadResponse response) {
        super.commonOperation(response);
    }


}
