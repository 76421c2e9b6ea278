package com.peldelin.u62194p821815;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class Logger {

    private File logFile;
    private FileOutputStream logStream;

    /**
     * A new Logger on an existing file at this path keeps its earlier messages and writes after
     * them, because the stream below opens to append.
     */
    Logger (String pathToLog) throws IOException{
        logFile = new File(pathToLog);
        File logFolder = new File(logFile.getParent());
        if (!logFolder.exists())
            logFolder.mkdirs();
        if (!logFile.exists()) {
            logFile.createNewFile();
        }
        logStream = new FileOutputStream(logFile, true);
    }

    /**
     * A null message is skipped without error. Each message gets a trailing newline and is flushed
     * right away, so written lines reach the file as they are logged.
     */
    void addLogMessage(String logMessage) throws IOException {
        if (logMessage != null) {
            logMessage += "\n";
            logStream.write(logMessage.getBytes());
            logStream.flush();
        }
    }

}
