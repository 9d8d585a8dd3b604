/*
 * Runs LiveActivity against one loopback server that answers every request with a single group
 * "News" holding a single channel. It checks the player's 16:9 size and steps through source,
 * group and channel selection. It then checks the search that starts from a listed item and that
 * choosing a source with no server leaves everything empty. Lists are reached by index through
 * VideoActivityTest.row.
 */
package com.fongmi.android.tv.ui.activity;

import static com.fongmi.android.tv.ui.activity.VideoActivityTest.row;
import static com.fongmi.android.tv.ui.activity.VideoActivityTest.searched;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dongge.movie.mob.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void liveScreen() throws Exception {
        HttpServer server = KeepScreensTest.serve(x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write("[{\"name\":\"News\",\"channel\":[{\"name\":\"Channel\"}]}]".getBytes());
            x.close();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // The string closes the sites array early and adds a "lives" key, so the config holds one
        // site and two live sources. The second source, "Bad", uses the path /no, where no server
        // answers.
        KeepScreensTest.load("[{\"name\":\"s\",\"url\":\"" + url + "\"}],\"lives\":[{\"name\":\"Source\",\"url\":\"" + url + "\"},{\"name\":\"Bad\",\"url\":\"/no\"}]");
        LiveActivity a = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View player = a.findViewById(R.id.player);
        TextView name = a.findViewById(R.id.name);
        // The height must be the width times 9/16 in integer arithmetic, for example a width of
        // 1080 gives 607.
        assertEquals(player.getWidth() * 9 / 16, player.getHeight());
        // Picking the first source shows its name and loads its groups asynchronously.
        row(a, 2, 0).performClick();
        assertEquals("Source", name.getText().toString());
        KeepScreensTest.await(() -> a.groups.getItemCount() == 1);
        row(a, 0, 0).performClick();
        assertEquals("News", a.getTitle().toString());
        row(a, 1, 0).performClick();
        assertEquals("Channel", name.getText().toString());
        KeepScreensTest.await(() -> a.vods.getItemCount() == 1);
        // The item in the fourth list opens CollectActivity searching for "News".
        row(a, 3, 0).performClick();
        assertEquals(CollectActivity.class.getName() + " News", searched(a));
        // Switching to the unreachable source must clear both groups and channels.
        row(a, 2, 1).performClick();
        assertEquals(0, a.groups.getItemCount() + a.channels.getItemCount());
        server.stop(0);
    }
}
