/*
 * Tests ConfigManager.load end to end: a config served over loopback HTTP becomes current, with
 * its URL, id and sites. A later load of a missing file reports an error naming the path and
 * leaves the earlier config current.
 */
package config;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;

import app.media.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    String result;

    /**
     * Polls up to 250 times at 20 ms, running the main looper until a callback sets result. Unlike
     * KeepScreensTest.await it does not fail on timeout, so a missing callback leaves result null.
     */
    void load(HistoryItem item) throws Exception {
        ConfigManager.load(item, new ConfigManager.Callback() {
            public void success() { result = "ok"; }
            public void error(String msg) { result = msg; }
        });
        for (int i = 0; i < 250 && result == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void servedConfigBecomesCurrent() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/c", x -> {
            byte[] b = "{\"sites\":[{\"name\":\"s1\"}]}".getBytes();
            // A fixed length matching the byte count is sent before the body.
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/c";
        load(HistoryItem.find(url, 0));
        server.stop(0);
        assertEquals("ok", result);
        assertEquals(url, ConfigManager.getUrl());
        assertEquals(HistoryItem.find(url, 0).id, ConfigManager.getCurrentId());
        assertEquals("s1", ConfigManager.getSites().get(0).getNameOrDefault());
        // Resetting result lets the wait loop detect the second callback.
        result = null;
        load(HistoryItem.find("/no/such/file", 0));
        assertTrue(result.contains("/no/such/file"));
        assertEquals(url, ConfigManager.getUrl());
    }
}
