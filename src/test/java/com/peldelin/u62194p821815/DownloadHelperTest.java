/*
 * Checks DownloadHelper against a local HTTP server: the callback should see started then success
 * or failed, the file should hold the served bytes exactly, and the status should match the
 * outcome.
 */
package com.peldelin.u62194p821815;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadHelperTest implements DownloadHelperCallback {

    /**
     * Holds a zero byte, 255 and a newline, so the byte-for-byte compare would catch any text
     * decoding or line conversion on the way.
     */
    private static final byte[] BODY = {1, 2, 3, 0, (byte) 255, '\n', 'x'};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final List<String> events = new ArrayList<>();
    private String errorMessage;

    /**
     * Serves body at path on 127.0.0.1, on a free port; any other path answers 404.
     */
    static HttpServer serve(String path, byte[] body) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // Sends a fixed content length equal to the body size, then the body itself.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        // Reads the bound port back from the server, since it is only chosen when the server
        // starts.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Before
    public void start() throws IOException {
        server = serve("/file", BODY);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private DownloadHelper download(String path, File target) throws InterruptedException {
        DownloadHelper helper = new DownloadHelper(url(server, path), target.getPath(), this);
        // A helper that has not been started reports NOT_DOWNLOADED.
        assertEquals(DownloadStatus.NOT_DOWNLOADED, helper.getStatus());
        helper.start();
        // Joining gives the test the final status and the complete events list written on the
        // helper thread.
        helper.join();
        return helper;
    }

    @Test
    public void copiesTheSourceIntoTheFile() throws Exception {
        File target = new File(folder.getRoot(), "out.bin");
        DownloadHelper helper = download("/file", target);
        assertEquals(Arrays.asList("started", "success"), events);
        assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));
        assertEquals(DownloadStatus.SUCCESS, helper.getStatus());
    }

    @Test
    public void failsWithAMessageOn404() throws Exception {
        // On a 404 the URL stream throws an IOException, so the failed callback fires and no
        // success event follows.
        DownloadHelper helper = download("/missing", new File(folder.getRoot(), "out.bin"));
        assertEquals(Arrays.asList("started", "failed"), events);
        assertFalse(errorMessage.isEmpty());
        assertEquals(DownloadStatus.FAILED, helper.getStatus());
    }

    @Override
    public void DownloadHelperCallbackStarted(DownloadHelper target) {
        events.add("started");
    }

    @Override
    public void DownloadHelperCallbackSuccess(DownloadHelper target) {
        events.add("success");
    }

    @Override
    public void DownloadHelperCallbackFailed(DownloadHelper target, String errorMessage) {
        events.add("failed");
        // Kept so the 404 test can check that the message is not empty.
        this.errorMessage = errorMessage;
    }

}
