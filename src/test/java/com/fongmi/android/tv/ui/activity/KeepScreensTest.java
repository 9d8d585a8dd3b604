/*
 * Robolectric tests that drive the keep, history and collect screens end to end, plus static
 * helpers that the other activity tests import. Configs are written to temp files and loaded
 * through ConfigManager by load. Backing sites are loopback HTTP servers from serve, and sites
 * combines the two to build a two-site config that records every request. Tests find rows by their
 * visible text with row, read the queued start intent with next, and use await to poll for
 * asynchronous results while running the main looper. Each test loads its config before building
 * the activity, so the activity starts with that config current.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.HistoryEntry;
import app.media.HistoryItem;
import app.media.KeepEntry;

import com.fongmi.android.tv.db.AppDatabase;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import config.ConfigManager;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KeepScreensTest {

    /**
     * Checks done, and if it is false sleeps 20 ms and runs every pending and delayed main-looper
     * task, so that callbacks posted from background work get delivered. The assertion fails once
     * 250 rounds pass without success, which is roughly 5 seconds.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 250);
            Thread.sleep(20);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
    }

    /**
     * Wraps the given JSON array as {"sites": ...} in a fresh temp file, so load("[]") writes
     * {"sites":[]}. The file is loaded as a type-0 item named "c", and the method returns the id
     * that ConfigManager then reports as current. The error callback does nothing, so a failed
     * load shows up only as an await timeout.
     */
    static int load(String sites) throws Exception {
        String file = Files.write(Files.createTempFile("c", ""), ("{\"sites\":" + sites + "}").getBytes()).toString();
        // A one-element array lets the anonymous callback set a flag that the await lambda can
        // read, because captured locals must be effectively final.
        boolean[] done = {false};
        ConfigManager.load(HistoryItem.create(0, "c", file), new ConfigManager.Callback() {
            public void success() { done[0] = true; }
            public void error(String msg) { }
        });
        await(() -> done[0]);
        return ConfigManager.getCurrentId();
    }

    static HttpServer serve(HttpHandler handler) throws Exception {
        // Port 0 lets the OS pick a free port, and callers read it back from getAddress to build
        // URLs. A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    // Answers [] and notes what is asked; a config of sites a and b there is current.
    static HttpServer sites(List<String> asked) throws Exception {
        HttpServer server = serve(x -> {
            asked.add(x.getRequestURI().toString());
            // A length of 0 sends a chunked body of unknown size, so the body can be written after
            // the headers.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write("[]".getBytes());
            x.close();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        load("[{\"name\":\"a\",\"url\":\"" + url + "/a\"},{\"name\":\"b\",\"url\":\"" + url + "/b\"}]");
        return server;
    }

    /**
     * Takes the next started intent and returns its simple class name, with everything up to the
     * last dot stripped, plus one string extra, for example "VideoActivity Cur". An activity must
     * already have been started, because the intent is used without a null check.
     */
    static String next(Activity a, String extra) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra(extra);
    }

    /**
     * Scans the children in order and returns the first whose text equals the given text. Every
     * child is cast to TextView, so the list may hold only text rows. A missing row fails with an
     * AssertionError that carries the text.
     */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (text.contentEquals(((TextView) list.getChildAt(i)).getText())) return list.getChildAt(i);
        throw new AssertionError(text);
    }

    @Test
    public void keepScreen() throws Exception {
        // The second load makes a newer config current, and its id goes to Cur. Oth gets the first
        // config's id, and Unk and Del get id 99, which matches no loaded config.
        int other = load("[]");
        int[] cids = {load("[]"), other, 99, 99};
        for (int i = 0; i < 4; i++) {
            KeepEntry entry = new KeepEntry();
            entry.cid = cids[i];
            // Only the first entry, Cur, is filed under key t, and the other three are under s.
            entry.key = i > 0 ? "s" : "t";
            entry.id = entry.name = "Cur Oth Unk Del".split(" ")[i];
            entry.save();
        }
        KeepActivity a = Robolectric.setupActivity(KeepActivity.class);
        // Selecting key s narrows the list to its three entries.
        row(a.binding.keys, "s").performClick();
        assertEquals(3, a.binding.list.getChildCount());
        // A second click on s must lift the filter again, because Cur (key t) is clicked below.
        row(a.binding.keys, "s").performClick();
        // An entry whose config id is unknown opens a keyword search for its name instead of the
        // video page.
        row(a.binding.list, "Unk").performClick();
        assertEquals("CollectActivity Unk", next(a, "keyword"));
        row(a.binding.list, "Cur").performClick();
        assertEquals("VideoActivity Cur", next(a, "id"));
        // Oth belongs to a config that is not current, so its VideoActivity starts only after
        // asynchronous work, and the test waits for the intent to be queued.
        row(a.binding.list, "Oth").performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("VideoActivity Oth", next(a, "id"));

        // In delete mode each row gains a leading drawable, and a tap removes only that row, which
        // leaves 3 of the 4 entries.
        a.binding.delete.performClick();
        assertNotNull(((TextView) row(a.binding.list, "Del")).getCompoundDrawables()[0]);
        row(a.binding.list, "Del").performClick();
        assertEquals(3, AppDatabase.get().getKeepDao().findAll().size());
        // Pressing delete again while in delete mode asks for confirmation, and confirming clears
        // every keep entry in the background.
        a.binding.delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> AppDatabase.get().getKeepDao().findAll().isEmpty());
        // Once nothing is left, the delete button ends up hidden.
        a.binding.delete.performClick();
        assertEquals(View.GONE, a.binding.delete.getVisibility());
    }

    @Test
    public void historyScreen() throws Exception {
        String[] sent = {null};
        // Captures the body of the sync request. Length -1 answers with headers only and no body.
        HttpServer server = serve(x -> {
            sent[0] = new String(x.getRequestBody().readAllBytes());
            x.sendResponseHeaders(200, -1);
            x.close();
        });
        int cid = load("[]");
        for (int i = 0; i < 2; i++) {
            HistoryEntry entry = new HistoryEntry();
            // A1 gets cid + 1 and so belongs to a different config. The list for key s therefore
            // shows only A0.
            entry.cid = cid + i;
            entry.key = "s";
            entry.id = entry.name = "A" + i;
            entry.save();
        }
        HistoryActivity a = Robolectric.setupActivity(HistoryActivity.class);
        row(a.binding.keys, "s").performClick();
        assertEquals(1, a.binding.list.getChildCount());
        row(a.binding.list, "A0").performClick();
        assertEquals("VideoActivity A0", next(a, "id"));

        // The sync target is given as host:port of the local server. Confirming the dialog must
        // post a form body whose fields appear in the order the regex below checks.
        Prefs.put("sync", "127.0.0.1:" + server.getAddress().getPort());
        a.binding.sync.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> sent[0] != null);
        server.stop(0);
        assertTrue(sent[0].matches("device=.*&targets=.*A0.*&url=.*&type=history"));

        // In delete mode, tapping the only row deletes it from the database for cid and hides the
        // delete button.
        a.binding.delete.performClick();
        row(a.binding.list, "A0").performClick();
        assertEquals(View.GONE, a.binding.delete.getVisibility());
        assertTrue(AppDatabase.get().getHistoryDao().find(cid).isEmpty());
    }

    @Test
    public void collectScreen() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = serve(x -> {
            asked.add(x.getRequestURI().toString());
            x.sendResponseHeaders(200, 0);
            // The result name echoes the path without its query, so the request /a?wd=kw yields a
            // video named "V/a".
            x.getResponseBody().write(("[{\"name\":\"V" + x.getRequestURI().getPath() + "\",\"url\":\"u\"}]").getBytes());
            x.close();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        load("[{\"name\":\"A\",\"url\":\"" + url + "/a\"},{\"name\":\"B\",\"url\":\"" + url + "/b\"}]");
        // Starting with the keyword extra searches both sites, and the test waits for both results
        // and the /a request.
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("keyword", "kw")).setup().get();
        await(() -> a.binding.list.getChildCount() == 2 && asked.contains("/a?wd=kw"));
        row(a.binding.list, "V/b").performClick();
        assertEquals("VideoActivity B", next(a, "key"));

        // Choosing site B repeats the search on B alone: a third request and one result.
        row(a.binding.sites, "B").performClick();
        await(() -> asked.size() == 3 && a.binding.list.getChildCount() == 1);
        row(a.binding.hits, "B").performClick();
        await(() -> asked.size() == 5 && a.binding.list.getChildCount() == 2);

        // A new keyword typed and searched must reach site b as /b?wd=x.
        a.binding.keyword.setText("x");
        a.binding.search.performClick();
        await(() -> asked.contains("/b?wd=x"));
        // Tapping the recorded keyword kw runs that search again, and the request count reaches 9
        // with two recorded words shown.
        row(a.binding.words, "kw").performClick();
        await(() -> asked.size() == 9 && a.binding.words.getChildCount() == 2);
        server.stop(0);
    }

    @Test
    public void collectRecordsAndSite() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = sites(asked);
        // Seeds the keyword records with "old" before the screen starts.
        Prefs.put("record", "[\"old\"]");
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("keyword", "kw")).setup().get();
        await(() -> asked.size() == 2);
        // The site menu item opens a chooser. Picking the second site and confirming repeats the
        // search only against /b.
        shadowOf(a).clickMenuItem(3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> asked.size() == 3 && asked.get(2).startsWith("/b"));
        // The records dialog lists "old". Tapping it and confirming leaves one word shown, and the
        // stored records become just ["kw"].
        shadowOf(a).clickMenuItem(1);
        row((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "old").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(1, a.binding.words.getChildCount());
        await(() -> "[\"kw\"]".equals(Prefs.getString("record", null)));
        // Confirming the clear-records item empties both the stored JSON array and the words row.
        shadowOf(a).clickMenuItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("[]", Prefs.getString("record", null));
        assertEquals(0, a.binding.words.getChildCount());
        server.stop(0);
    }
}
