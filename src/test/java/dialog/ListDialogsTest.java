/*
 * Tests the edit, item-list and source dialog holders against the history-item database. edit
 * opens an edit dialog for a type and stored URL, types the new URL and confirms it, and got
 * collects whatever a holder hands on. row reaches a child inside the item dialog's first
 * container.
 */
package dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.media.*;
import com.fongmi.android.tv.db.AppDatabase;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ListDialogsTest {

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> got = new ArrayList<>();

    static List<HistoryItem> stored(int type) {
        return AppDatabase.get().getHistoryItemDao().findByType(type);
    }

    void edit(int type, String original, String url) {
        // The original URL selects which stored item is being edited.
        new EditDialogHolder(activity, got::add, type, original).binding.url.setText(url);
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View row(ItemDialogHolder holder, int child) {
        return ((ViewGroup) ((ViewGroup) shadowOf(holder.dialog).getView()).getChildAt(0)).getChildAt(child);
    }

    @Test
    public void editSavesDeletesAndHandsOn() {
        HistoryItem.create(0, "old", "/a");
        edit(0, "/a", " b ");
        HistoryItem item = (HistoryItem) got.get(0);
        assertEquals("http://b old", item.url + " " + item.name);
        assertEquals(1, stored(0).size());
        // An empty URL deletes the edited entry.
        edit(0, "http://b", "");
        assertTrue(stored(0).isEmpty());
        HistoryItem.create(2, "x", "u1");
        HistoryItem.create(2, "y", "u2");
        // For type 2, an empty URL removes every stored entry of that type, not just u1.
        edit(2, "u1", "");
        assertTrue(stored(2).isEmpty());
    }

    @Test
    public void configRowPicksOrDeletes() {
        HistoryItem.create(1, "a", "u1");
        HistoryItem.create(1, "b", "u2");
        ItemDialogHolder holder = new ItemDialogHolder(activity, got::add, 1);
        // The first child hands its item on and closes the dialog.
        row(holder, 0).performClick();
        assertEquals(1, got.size());
        assertFalse(holder.dialog.isShowing());
        holder = new ItemDialogHolder(activity, got::add, 1);
        // The second child deletes one entry and keeps the dialog open. Done again with one entry
        // left, it removes the last one and closes.
        row(holder, 1).performClick();
        assertEquals(1, stored(1).size());
        assertTrue(holder.dialog.isShowing());
        row(holder, 1).performClick();
        assertTrue(stored(1).isEmpty());
        assertFalse(holder.dialog.isShowing());
    }

    @Test
    public void sourceRowHandsOnAndCloses() {
        List<ConfigItem> items = Arrays.asList(new ConfigItem("v", true));
        // With a null listener the dialog stays open after a row click. With a listener the item
        // is handed on and the dialog closes.
        for (SourceDialogHolder holder : new SourceDialogHolder[]{new SourceDialogHolder(activity, null, items), new SourceDialogHolder(activity, got::add, items)}) {
            ((RecyclerView) shadowOf(holder.dialog).getView()).getChildAt(0).performClick();
            assertEquals(holder.listener == null, holder.dialog.isShowing());
        }
        assertEquals(items, got);
    }
}
