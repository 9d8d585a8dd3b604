package com.fongmi.android.tv.ui.activity;

import static com.fongmi.android.tv.ui.activity.VideoActivityTest.click;
import static com.fongmi.android.tv.ui.activity.VideoActivityTest.row;
import static com.fongmi.android.tv.ui.activity.VideoActivityTest.searched;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.media.LiveChannelItem;
import app.media.LiveGroupItem;
import app.media.LiveItem;
import app.media.VodItem;

import com.dongge.movie.mob.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void liveScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putParcelableArrayListExtra("groups", new ArrayList<>(Collections.singletonList(new LiveGroupItem("1", "News"))));
        LiveActivity a = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View player = a.findViewById(R.id.player);
        TextView name = a.findViewById(R.id.name);
        assertEquals(player.getWidth() * 9 / 16, player.getHeight());
        row(a, 0, 0).performClick();
        assertEquals("News", a.getTitle().toString());
        click(a, 1, a.channels, new LiveChannelItem("c", "Channel", null, null, 0));
        assertEquals("Channel", name.getText().toString());
        click(a, 2, a.lives, new LiveItem("Source", null));
        assertEquals("Source", name.getText().toString());
        click(a, 3, a.vods, new VodItem("Film", null, null, null));
        assertEquals(CollectActivity.class.getName() + " Film", searched(a));
    }
}
