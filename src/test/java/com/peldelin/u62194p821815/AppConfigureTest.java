/*
 * Checks AppConfigure against a local HTTP server: a served properties body should reach only the
 * last registered listener, and a missing path should reach no listener and leave an error
 * message.
 */
package com.peldelin.u62194p821815;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppConfigureTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final List<AppConfigure> postedToA = new ArrayList<>();
    private final List<AppConfigure> postedToB = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Two name=value lines, so a successful load yields exactly two names.
        server = DownloadHelperTest.serve("/config", "host=example.test\nport=8080\n".getBytes());
        Statics.addActivityIntefrace(postedToA::add);
        // Registering B after A is what lets the tests check that only the last registration gets
        // the post.
        Statics.addActivityIntefrace(postedToB::add);
    }

    @After
    public void stop() {
        server.stop(0);
        // Replaces the registered listener with null so later tests do not post into this
        // instance's lists.
        Statics.addActivityIntefrace(null);
    }

    private AppConfigure load(String path) throws InterruptedException {
        AppConfigure configure = new AppConfigure();
        // Joining waits for the helper thread, so the listener has already run or failed by the
        // time the assertions read the lists.
        configure.load(DownloadHelperTest.url(server, path), new File(folder.getRoot(), "config").getPath()).join();
        return configure;
    }

    @Test
    public void handsTheLoadedValuesToTheLastListenerOnly() throws Exception {
        AppConfigure configure = load("/config");
        assertEquals(1, postedToB.size());
        assertSame(configure, postedToB.get(0));
        assertEquals("example.test", configure.getValue("host"));
        assertEquals("8080", configure.getValue("port"));
        assertEquals(2, configure.getNames().size());
        assertTrue(postedToA.isEmpty());
    }

    @Test
    public void callsNoListenerAndKeepsTheMessageOnFailure() throws Exception {
        // No context serves "/missing", so the server answers 404, the download fails, and the
        // properties are never read.
        AppConfigure configure = load("/missing");
        assertTrue(postedToA.isEmpty() && postedToB.isEmpty());
        assertNotNull(configure.getErrorMessage());
    }

}
