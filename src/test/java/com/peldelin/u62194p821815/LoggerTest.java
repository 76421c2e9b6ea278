/*
 * Checks that Logger creates a missing parent folder, writes one line per message, skips null, and
 * appends when the same path is opened again.
 */
package com.peldelin.u62194p821815;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesLinesInANewFolderAndAppendsOnReopen() throws Exception {
        // The "logs" folder does not exist yet, so writing here needs the logger to create it.
        File log = new File(folder.getRoot(), "logs/app.log");
        Logger logger = new Logger(log.getPath());
        logger.addLogMessage("one");
        // The expected lines hold no entry for this call, so a null message must leave the file
        // unchanged.
        logger.addLogMessage(null);
        logger.addLogMessage("two");
        assertEquals(Arrays.asList("one", "two"), Files.readAllLines(log.toPath()));

        // A fresh Logger on the same path must keep the earlier lines rather than overwrite them.
        new Logger(log.getPath()).addLogMessage("three");
        assertEquals(Arrays.asList("one", "two", "three"), Files.readAllLines(log.toPath()));
    }

}
