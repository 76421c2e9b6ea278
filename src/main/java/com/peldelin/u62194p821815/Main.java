/*
 * Downloads the configuration named by the first argument into the folder given by the second,
 * prints each name=value pair once it is ready, and writes one line to app.log in that folder on
 * success or on failure.
 */
package com.peldelin.u62194p821815;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The start: loads the app's configuration from a URL into a folder, prints it once it is
 * ready, and logs to app.log in that folder.
 */
public class Main {

    public static void main(String[] args) throws IOException, InterruptedException {
        // Exits with status 2 when either argument is missing, before any file or thread is
        // created.
        if (args.length < 2) {
            System.err.println("usage: java -cp target/classes com.peldelin.u62194p821815.Main CONFIG_URL FOLDER");
            System.exit(2);
        }
        Logger logger = new Logger(new File(args[1], "app.log").getPath());
        // Registered before loading, because the download thread calls the listener as soon as the
        // properties are read.
        Statics.addActivityIntefrace(configure -> {
            for (String name : configure.getNames())
                System.out.println(name + "=" + configure.getValue(name));
            try {
                logger.addLogMessage("configuration ready: " + args[0]);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        AppConfigure configure = new AppConfigure();
        // Joining the helper thread means that by the next line the listener has already run, or
        // an error message has been stored.
        configure.load(args[0], new File(args[1], "config.properties").getPath()).join();
        // A non-null message covers both a failed download and a failed properties read; either
        // way the process exits with status 1.
        if (configure.getErrorMessage() != null) {
            System.err.println("configuration failed: " + configure.getErrorMessage());
            logger.addLogMessage("configuration failed: " + configure.getErrorMessage());
            System.exit(1);
        }
    }

}
