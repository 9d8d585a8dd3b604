/*
 * Robolectric tests that save, find and delete rows through AppDatabase.get(): history and keep
 * entries first, then HistoryItem configs looked up by id, by url with type, and by type.
 */
package com.fongmi.android.tv.db;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.HistoryEntry;
import app.media.HistoryItem;
import app.media.KeepEntry;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void entriesSavedFoundDeleted() {
        HistoryEntry h = new HistoryEntry();
        h.cid = 3; h.key = "k"; h.id = "v"; h.name = "n";
        // save stores the entry so that find(3) on its cid returns it; delete removes it again.
        h.save();
        assertEquals("n", AppDatabase.get().getHistoryDao().find(3).get(0).getName());
        h.delete();
        assertTrue(AppDatabase.get().getHistoryDao().find(3).isEmpty());
        KeepEntry k = new KeepEntry();
        k.cid = 3; k.key = "k"; k.id = "v";
        k.save();
        assertEquals(3, AppDatabase.get().getKeepDao().findAll().get(0).getCid());
        AppDatabase.get().getKeepDao().deleteAll();
        assertTrue(AppDatabase.get().getKeepDao().findAll().isEmpty());
    }

    @Test
    public void configsSavedFoundDeleted() {
        AppDatabase.HistoryItemDao dao = AppDatabase.get().getHistoryItemDao();
        // create stores each item itself, so the lookups below work without a save; two of the
        // items share type 2.
        HistoryItem a = HistoryItem.create(1, "A", "http://a");
        HistoryItem.create(2, "B", "http://b");
        HistoryItem.create(2, "C", "http://c");
        assertEquals("A", dao.findById(a.id).name);
        // find by url and type returns the stored row, so renaming and saving updates that row in
        // place. An unknown url gives an item with id 0, not null.
        HistoryItem found = HistoryItem.find("http://a", 1);
        found.setName("A2");
        found.save();
        assertEquals(a.id, found.id);
        assertEquals("A2", dao.findById(a.id).name);
        assertEquals(0, HistoryItem.find("http://x", 1).id);
        dao.delete("http://a", 1);
        assertNull(dao.findById(a.id));
        assertEquals(2, dao.findByType(2).size());
        dao.deleteByType(2);
        assertTrue(dao.findByType(2).isEmpty());
    }
}
