package com.peldelin.u62194p821815;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

/**
 * The app's configuration: downloaded with a DownloadHelper, read as name=value lines, and then
 * handed to the listener registered with {@link Statics#addActivityIntefrace(OnPostListener)}.
 */
public class AppConfigure implements DownloadHelperCallback {

    private final Properties values = new Properties();
    private String errorMessage;

    /**
     * Starts downloading the configuration at sourceUrl to downloadPath; join the returned
     * helper to wait for its end.
     */
    public DownloadHelper load(String sourceUrl, String downloadPath) {
        DownloadHelper helper = new DownloadHelper(sourceUrl, downloadPath, this);
        helper.start();
        return helper;
    }

    public String getValue(String name) {
        return values.getProperty(name);
    }

    public Set<String> getNames() {
        return values.stringPropertyNames();
    }

    /**
     * Why the configuration did not become ready, or null.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void DownloadHelperCallbackStarted(DownloadHelper target) {
    }

    @Override
    public void DownloadHelperCallbackSuccess(DownloadHelper target) {
        // This runs on the helper's thread, so callers must join the helper before reading values
        // or the error message.
        try (InputStream in = new FileInputStream(target.getDownloadPath())) {
            values.load(in);
        } catch (IOException e) {
            // A file that cannot be read counts as a failure: the message is kept and no listener
            // is told.
            errorMessage = e.getMessage();
            return;
        }
        // With no listener registered, the values still load and nothing is posted.
        // AppConfigureTest expects only the last registered listener to get this.
        if (Statics.innerInterface != null)
            Statics.innerInterface.onPost(this);
    }

    @Override
    public void DownloadHelperCallbackFailed(DownloadHelper target, String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
