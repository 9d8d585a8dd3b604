/*
 * Tests MainActivity startup, its menu items and the crash screens. main stores a local config id
 * in prefs and checks that nothing loads until storage permission is granted. After the grant it
 * checks the home list, the text-size option and site switching. menus uses the recording two-site
 * server from KeepScreensTest.sites to check the update prompt, the site chooser, the update
 * toggle, cache clearing and adding or clearing a config. crash throws on a background thread and
 * checks the error screens' details, copy, close and restart buttons.
 */
package com.fongmi.android.tv.ui.activity;

import static com.fongmi.android.tv.ui.activity.KeepScreensTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.HistoryItem;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.dongge.movie.mob.R;
import com.fongmi.android.tv.db.AppDatabase;
import com.sun.net.httpserver.HttpServer;

import config.ConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        HttpServer server = serve(x -> {
            x.sendResponseHeaders(200, 0);
            // Each response is one video named after the full request URI, so requesting /a gives
            // "V/a".
            x.getResponseBody().write(("[{\"name\":\"V" + x.getRequestURI() + "\"}]").getBytes());
            x.close();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        Files.write(f.toPath(), ("{\"sites\":[{\"name\":\"a\",\"url\":\"" + url + "/a\"},{\"name\":\"b\",\"url\":\"" + url + "/b\"}]}").getBytes());
        // The "config" pref holds the id of a type-0 history item that points at the temp file, so
        // the activity finds its config on start.
        Prefs.put("config", HistoryItem.create(0, "local", f.getPath()).id);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // Confirming the first dialog leads to a storage permission request, and until that is
        // granted no sites are loaded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(ConfigManager.getSites().isEmpty());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pausing and resuming after the grant is what lets loading proceed.
        c.pause().resume();
        ViewGroup vods = a.findViewById(R.id.vods);
        await(() -> vods.getChildCount() == 1);
        row(vods, "V/a");
        // The third option in the size dialog must set the video text size to 22.
        a.findViewById(R.id.sizeText).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(22, ((TextView) vods.getChildAt(0)).getTextSize(), 0);
        // Switching to site b replaces the list with b's video, which then opens VideoActivity
        // with key b.
        row(a.findViewById(R.id.sites), "b").performClick();
        await(() -> "V/b".contentEquals(((TextView) vods.getChildAt(0)).getText()));
        vods.getChildAt(0).performClick();
        assertEquals("VideoActivity b", KeepScreensTest.next(a, "key"));
        server.stop(0);
    }

    @Test
    public void menus() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer server = sites(asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets the package's last update time to 1 before launch. The background pref of 1 must
        // give a light gray main background.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).lastUpdateTime = 1;
        Prefs.put("background", 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Color.LTGRAY, ((ColorDrawable) a.findViewById(R.id.main).getBackground()).getColor());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the startup dialog closes it and stores update as false.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(d.isShowing() || Prefs.getBoolean("update", true));
        // At start only the first site, /a, has been requested.
        await(() -> asked.equals(List.of("/a")));
        shadowOf(a).clickMenuItem(7);
        d = ShadowAlertDialog.getLatestAlertDialog();
        // Picking b in the site chooser requests /b.
        row((ViewGroup) shadowOf(d).getView(), "b").performClick();
        // A second MainActivity built afterwards shows no new dialog, so d is still the latest,
        // and it requests /b once more.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        await(() -> asked.equals(List.of("/a", "/b", "/b")));
        shadowOf(a).clickMenuItem(6);
        // Tapping the "update: off" row turns the update pref on.
        row((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "update: off").performClick();
        assertTrue(Prefs.getBoolean("update", false));
        // A file placed in the cache dir must be gone after the clear-cache item is confirmed.
        File f = new File(a.getCacheDir(), "f");
        f.createNewFile();
        shadowOf(a).clickMenuItem(8);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !f.exists());

        ViewGroup sites = a.findViewById(R.id.sites);
        shadowOf(a).clickMenuItem(9);
        d = ShadowAlertDialog.getLatestAlertDialog();
        // The add-config dialog hides its name field. The URL is a temp file holding one site z.
        assertEquals(View.GONE, d.findViewById(R.id.name).getVisibility());
        ((TextView) d.findViewById(R.id.url)).setText(Files.write(f.toPath(), "{\"sites\":[{\"name\":\"z\"}]}".getBytes()).toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> sites.getChildCount() == 1);
        // Two type-0 history items exist by now: the config loaded by sites and the one just
        // added.
        assertEquals(2, AppDatabase.get().getHistoryItemDao().findByType(0).size());
        // Confirming the config dialog with an empty URL leaves no sites.
        shadowOf(a).clickMenuItem(1);
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) d.findViewById(R.id.url)).setText("");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, sites.getChildCount());
        server.stop(0);
    }

    @Test
    public void crash() throws Exception {
        // An uncaught exception on a plain thread must make the crash handler queue an error
        // activity intent on the application.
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
        // The neutral button copies the crash details, including "boom", to the clipboard.
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(e.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
        int[] n = {0};
        // Puts a counting lambda in place so the close button can be checked.
        a5.c_2.c(intent).v = () -> n[0]++;
        // Close must run that lambda exactly once and finish the activity.
        e.findViewById(R.id.close).performClick();
        assertTrue(n[0] == 1 && e.isFinishing());
        // throwing: only logged
        a5.c_2.c(intent).v = () -> {
            throw new IllegalStateException();
        };
        e.findViewById(R.id.close).performClick();
        e.findViewById(R.id.restart).performClick();
        assertEquals(MainActivity.class.getName(), next(e));
        // The same crash intent, retargeted to CrashActivity, must also restart into MainActivity.
        CrashActivity ca = Robolectric.buildActivity(CrashActivity.class, intent.setClass(e, CrashActivity.class)).setup().get();
        ca.findViewById(R.id.restart).performClick();
        assertEquals(MainActivity.class.getName(), next(ca));
    }

    /**
     * Returns the full class name of the next started activity, unlike KeepScreensTest.next, which
     * strips the package.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
