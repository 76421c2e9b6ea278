/*
 * Receives start, success and failure events for a DownloadHelper; failure also carries an error
 * message.
 */
package com.peldelin.u62194p821815;

public interface DownloadHelperCallback {

    public void DownloadHelperCallbackStarted(DownloadHelper target);
    public void DownloadHelperCallbackSuccess(DownloadHelper target);
    public void DownloadHelperCallbackFailed(DownloadHelper target, String errorMessage);

}
