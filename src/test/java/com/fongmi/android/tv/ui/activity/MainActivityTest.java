package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.media.HistoryItem;
import app.media.VodItem;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dongge.movie.mob.R;

import config.ConfigManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void main() throws Exception {
        File f = File.createTempFile("cfg", ".json");
        Files.write(f.toPath(), "{\"sites\":[{\"name\":\"a\"}]}".getBytes());
        Prefs.put("config", HistoryItem.create(0, "local", f.getPath()).id);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(ConfigManager.getSites().isEmpty());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        c.pause().resume();
        for (int i = 0; i < 300 && ConfigManager.getSites().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, ConfigManager.getSites().size());
        a.adapter.items.add(new VodItem("Film", null, "v", null));
        a.adapter.notifyDataSetChanged();
        ((RecyclerView) a.findViewById(R.id.vods)).getChildAt(0).performClick();
        assertEquals(VideoActivity.class.getName(), next(a));
    }

    @Test
    public void crash() throws Exception {
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        t.start();
        t.join();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DefaultErrorActivity e = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        e.findViewById(R.id.details).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("boom"));
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(e.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
        int[] n = {0};
        a5.c_2.c(intent).v = () -> n[0]++;
        e.findViewById(R.id.close).performClick();
        assertTrue(n[0] == 1 && e.isFinishing());
        // throwing: only logged
        a5.c_2.c(intent).v = () -> {
            throw new IllegalStateException();
        };
        e.findViewById(R.id.close).performClick();
        e.findViewById(R.id.restart).performClick();
        assertEquals(MainActivity.class.getName(), next(e));
        CrashActivity ca = Robolectric.buildActivity(CrashActivity.class, intent.setClass(e, CrashActivity.class)).setup().get();
        ca.findViewById(R.id.restart).performClick();
        assertEquals(MainActivity.class.getName(), next(ca));
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
