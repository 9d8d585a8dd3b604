/*
 * Tests VideoActivity against a loopback server and then the player control's settings list. The
 * server records the H request header together with the URI and answers with one show holding
 * episodes E1 and E2. The site's ext config supplies two flags and that header. The static helpers
 * row, searched and search are shared with LiveActivityTest: row addresses a row by list index
 * within R.id.lists, searched reads a queued CollectActivity search, and search submits the
 * keyword dialog.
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

import androidx.media3.ui.b_2;
import androidx.recyclerview.widget.RecyclerView;

import app.media.EpisodeItem;
import app.media.KeepEntry;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.db.AppDatabase;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import m1.f0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * The first index picks a list inside R.id.lists, and the second picks a row inside that list.
     */
    static View row(Activity a, int list, int row) {
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.lists)).getChildAt(list)).getChildAt(row);
    }

    /**
     * Returns null when nothing was started, so a search that was suppressed can be asserted as
     * null.
     */
    static String searched(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("keyword");
    }

    /**
     * Fills the latest dialog's keyword field, confirms it, runs the main looper and requires the
     * dialog to be closed.
     */
    static void search(String keyword) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.keyword)).setText(keyword);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoScreen() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = KeepScreensTest.serve(x -> {
            // With the header H set to v, the detail request logs as "v/" and the search as
            // "v/?wd=Movie".
            asked.add(x.getRequestHeaders().getFirst("H") + x.getRequestURI());
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write("[{\"name\":\"Show\",\"list\":[{\"name\":\"E1\"},{\"name\":\"E2\"}]}]".getBytes());
            x.close();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        int cid = KeepScreensTest.load("[{\"name\":\"s\",\"url\":\"" + url + "\",\"ext\":{\"flag\":[\"f1\",\"f2\"],\"header\":{\"H\":\"v\"}}}]");
        Activity host = Robolectric.setupActivity(Activity.class);
        // The start intent is captured from a plain host activity and then used to build
        // VideoActivity.
        VideoActivity.start(host, "s", url, "Movie", "p");
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Loading finishes when the title shows the first episode, E1.
        KeepScreensTest.await(() -> "E1".equals(String.valueOf(a.getTitle())));
        // The keep menu item stores a keep entry for site s and name Movie, and history for the
        // current cid also holds Movie.
        shadowOf(a).clickMenuItem(4);
        assertEquals("Movie", AppDatabase.get().getHistoryDao().find(cid).get(0).getName());
        KeepEntry kept = AppDatabase.get().getKeepDao().findAll().get(0);
        assertEquals("s Movie", kept.getKey() + " " + kept.getName());
        TextView name = a.findViewById(R.id.name);
        View player = a.findViewById(R.id.player);
        assertEquals(player.getWidth() * 9 / 16, player.getHeight());
        // Choosing the second flag shows f2 as both the source and the title.
        row(a, 3, 1).performClick();
        assertEquals("f2 f2", a.source.getValue() + " " + a.getTitle());

        EpisodeItem e1 = a.items.items.get(0).getList().get(0), e2 = a.items.items.get(0).getList().get(1);
        // Tapping the show row turns auto-play off and deselects the first episode.
        row(a, 1, 0).performClick();
        assertFalse(a.autoPlay || e1.selected);
        assertEquals("Show", name.getText().toString());
        // Tapping E2 selects it, both in the data and in the row view. Tapping it again deselects
        // every episode.
        row(a, 0, 1).performClick();
        assertTrue(e2.selected && row(a, 0, 1).isSelected());
        assertEquals("E2", a.getTitle().toString());
        row(a, 0, 1).performClick();
        assertFalse(e1.selected || e2.selected);

        // The related list fills from the search request, which carries the site header too.
        KeepScreensTest.await(() -> a.casts.getItemCount() == 1);
        assertTrue(asked.containsAll(List.of("v/", "v/?wd=Movie")));
        row(a, 2, 0).performClick();
        assertEquals(CollectActivity.class.getName() + " Show", searched(a));
        a.findViewById(R.id.search).performClick();
        // A blank keyword starts nothing, and " Tom " is trimmed before the search starts.
        search(" ");
        assertNull(searched(a));
        a.findViewById(R.id.search).performClick();
        search(" Tom ");
        assertEquals(CollectActivity.class.getName() + " Tom", searched(a));
        server.stop(0);
    }

    @Test
    public void playerSettings() {
        // Builds VideoActivity without an intent and works only with its player control.
        b_2 c = Robolectric.buildActivity(VideoActivity.class).setup().get().findViewById(R.id.control);
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) c.u.getContentView();
        c.J.performClick();
        assertSame(c.p, list.getAdapter());
        View audio = list.getChildAt(1);
        // The first row leads to a second level, and tapping the row saved from the first level
        // then closes the settings.
        list.getChildAt(0).performClick();
        assertSame(c.q, list.getAdapter());
        audio.performClick();
        assertFalse(c.u.isShowing());

        c.J.performClick();
        list.getChildAt(0).performClick();
        // The fifth entry sets playback speed to 1.5, shown as "1.5x".
        list.getChildAt(4).performClick();
        assertEquals(1.5f, c.r0.speed, 0);
        assertEquals("1.5x", c.p.e[0]);
        assertFalse(c.u.isShowing());

        // Adds a one-track group labelled English so the second row has a choice besides the
        // default.
        f0_2 group = new f0_2(1);
        c.s.d.add(new b_2.j_2(new f0_2.a_2(group), 0, "English"));
        c.J.performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        // Choosing English stores an override selecting track 0 of that group.
        assertEquals(Arrays.asList(0), c.r0.N().overrides.get(group).b);
        assertEquals("English", c.p.e[1]);
        assertFalse(c.u.isShowing());
        c.J.performClick();
        list.getChildAt(1).performClick();
        // The first entry, "Auto", removes every override.
        list.getChildAt(0).performClick();
        assertTrue(c.r0.N().overrides.isEmpty());
        assertEquals("Auto", c.p.e[1]);
        assertFalse(c.u.isShowing());

        c.J.performClick();
        // Relaying the control out to 100 px wide must shrink the open settings to fit the bound
        // checked below.
        c.layout(0, 0, 100, c.getHeight());
        assertTrue(c.u.isShowing() && c.u.getWidth() <= 100 - 2 * c.v);
    }
}
