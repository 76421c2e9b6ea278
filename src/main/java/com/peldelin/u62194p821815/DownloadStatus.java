/*
 * Three download states: not yet downloaded, succeeded, or failed.
 */
package com.peldelin.u62194p821815;

enum DownloadStatus {
    NOT_DOWNLOADED,
    SUCCESS,
    FAILED
}
