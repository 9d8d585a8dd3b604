/*
 * Tests dialog buttons that act on a fresh VideoActivity. One test checks the link dialog,
 * subtitle size, subtitle file picking, copying picked files into the cache dir, and file-name
 * conversion from a content URI. The other checks that DialogActionListener closes dialogs of
 * kinds 6 and 8. ok confirms the latest dialog and returns whatever dialog is latest afterwards.
 */
package dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.media3.ui.b_2;
import app.listeners.DialogActionListener;
import com.dongge.movie.mob.R;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.google.android.material.slider.Slider;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.*;
import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();

    static AlertDialog last() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static AlertDialog ok() {
        // -1 is AlertDialog.BUTTON_POSITIVE. Running the looper lets the click's posted work
        // finish before the latest dialog is read.
        last().getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        return last();
    }

    @Test
    public void buttonsHandOnAndClose() throws Exception {
        // Confirming the link dialog opens the value of the url query parameter, x.
        new LinkDialog(activity, activity, "T", "http://127.0.0.1:7777/?url=x");
        assertFalse(ok().isShowing());
        assertEquals("x", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(2);
        ((Slider) shadowOf(last()).getView()).setValue(20);
        ok();
        assertEquals(20, Prefs.getInt("subtitle", 0));
        assertEquals(20, ((TextView) activity.findViewById(R.id.subtitle)).getTextSize(), 0);
        // Confirming this dialog opens a GET_CONTENT picker whose third MIME type is text/vtt.
        shadowOf(activity).clickMenuItem(1);
        assertFalse(ok().isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        assertEquals("text/vtt", intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[2]);
        b_2 control = activity.findViewById(R.id.control);
        assertEquals(2, control.w.uxState);
        File srt = File.createTempFile("sub", ".srt");
        // A picked file URI is copied into the cache dir under the same name and added as a
        // subtitle.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(srt)));
        assertEquals(new File(activity.getCacheDir(), srt.getName()).getPath(), control.r0.subtitles.get(0).a.toString());
        Uri doc = Uri.parse("content://docs/document/42");
        shadowOf(activity.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(new byte[0]));
        // The cursor gives a fullwidth display name for the content URI. With convert on, it must
        // come out as S1.srt with the SubRip MIME type.
        shadowOf(activity.getContentResolver()).setCursor(doc, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public String getString(int column) { return "Ｓ１.srt"; }
            public void close() { }
        });
        Prefs.put("convert", true);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(doc));
        assertEquals("S1.srt application/x-subrip", control.r0.subtitles.get(1).f + " " + control.r0.subtitles.get(1).b);
    }

    @Test
    public void kindsSixAndEightClose() {
        // The loop runs only kinds 6 and 8. Both must close the dialog even with a null first
        // argument.
        for (int kind = 6; kind <= 8; kind += 2) {
            AlertDialog dialog = new AlertDialog.Builder(activity).show();
            new DialogActionListener(null, kind).onClick(dialog, 0);
            assertFalse(dialog.isShowing());
        }
    }
}
