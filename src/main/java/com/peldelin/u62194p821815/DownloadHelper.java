package com.peldelin.u62194p821815;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a source URL to a file on its own thread, and tells its callback when it starts,
 * succeeds or fails.
 */
public class DownloadHelper extends Thread {

    private final String sourceUrl;
    private final String downloadPath;
    private final DownloadHelperCallback callback;
    private DownloadStatus status = DownloadStatus.NOT_DOWNLOADED;

    public DownloadHelper(String sourceUrl, String downloadPath, DownloadHelperCallback callback) {
        this.sourceUrl = sourceUrl;
        this.downloadPath = downloadPath;
        this.callback = callback;
    }

    /**
     * Copies what the source URL reads into the file; on a read or write error the status is
     * FAILED and the callback gets the exception's message.
     */
    @Override
    public void run() {
        callback.DownloadHelperCallbackStarted(this);
        // A malformed URL also throws an IOException here, so it ends as FAILED after the started
        // callback.
        try (InputStream in = new URL(sourceUrl).openStream();
             OutputStream out = new FileOutputStream(downloadPath)) {
            // A 404 answer makes openStream throw, which DownloadHelperTest checks.
            in.transferTo(out);
        } catch (IOException e) {
            status = DownloadStatus.FAILED;
            callback.DownloadHelperCallbackFailed(this, e.getMessage());
            return;
        }
        // The status is set before the callback so the callback already sees SUCCESS.
        status = DownloadStatus.SUCCESS;
        callback.DownloadHelperCallbackSuccess(this);
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

}
