package dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DialogActionListener;
import event.Notifier;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import prefs.Prefs;
import update.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    public static class Host extends Activity implements SubtitleDialog.Host {
        boolean told;

        public void onChooseFile() {
            told = true;
        }
    }

    Host activity = Robolectric.buildActivity(Host.class).setup().get();
    List<Object> got = new ArrayList<>();

    static AlertDialog last() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static AlertDialog ok() {
        last().getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        return last();
    }

    @Test
    public void recordSavesAndUpdateStopsReminding() throws Exception {
        Prefs.put("record", "[\"a\",\"b\"]");
        Notifier.DEFAULT.register(got::add);
        RecordDialog record = new RecordDialog(activity);
        ((RecyclerView) shadowOf(last()).getView()).getChildAt(0).performClick();
        assertFalse(ok().isShowing());
        assertEquals(1, got.size());
        assertEquals(0, record.adapter.getItemCount());
        for (int i = 0; i < 100 && record.changed; i++) Thread.sleep(20);
        assertEquals("[\"b\"]", Prefs.getString("record", null));
        UpdateDialog update = new UpdateDialog(activity);
        update.dialog.getButton(-2).performClick();
        assertFalse(update.dialog.isShowing());
        assertNull(new UpdateDialog(activity).dialog);
    }

    @Test
    public void buttonsHandOnAndClose() {
        new LinkDialog(activity, (title, url) -> got.addAll(Arrays.asList(title, url)), "T", "http://127.0.0.1:7777/?url=x");
        assertFalse(ok().isShowing());
        new ActionDialog(activity, "go", () -> got.add("ran"));
        assertFalse(ok().isShowing());
        new SubtitleDialogHolder(activity, got::add).binding.slider.setValue(20);
        ok();
        new DialogHolder(activity, got::add, new CharSequence[]{"a", "b"}, 0);
        shadowOf(last()).clickOnItem(1);
        ok();
        assertEquals(Arrays.asList("T", "x", "ran", 20, 1), got);
        assertEquals(20, Prefs.getInt("subtitle", 0));
        new SubtitleDialog(activity);
        assertFalse(ok().isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        assertEquals("text/vtt", intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[2]);
        assertTrue(activity.told);
    }

    @Test
    public void kindsSixEightCloseTenClearsCache() throws Exception {
        File file = new File(activity.getCacheDir(), "f");
        file.createNewFile();
        for (int kind = 6; kind <= 10; kind += 2) {
            AlertDialog dialog = new AlertDialog.Builder(activity).show();
            new DialogActionListener(null, kind).onClick(dialog, 0);
            assertEquals(kind == 10, dialog.isShowing());
        }
        for (int i = 0; i < 100 && file.exists(); i++) Thread.sleep(20);
        assertFalse(file.exists());
    }
}
