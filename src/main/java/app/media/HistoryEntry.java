package app.media;

import com.fongmi.android.tv.db.AppDatabase;

import java.util.List;

// A watched item.
public class HistoryEntry extends VodEntry {

    @Override
    AppDatabase.HistoryDao dao() {
        return AppDatabase.get().getHistoryDao();
    }

    // Removes the whole history of config cid.
    public static void remove(int cid) {
        AppDatabase.get().getHistoryDao().remove("cid=?", cid);
    }

    // Stores a synced list of entries under config cid; gives this entry's stored copy.
    public HistoryEntry withList(int cid, List<HistoryEntry> list) {
        for (HistoryEntry entry : list) {
            entry.cid = cid;
            entry.save();
        }
        return resolve();
    }

    // The stored copy of this entry, or this entry when none is stored.
    public HistoryEntry resolve() {
        List<HistoryEntry> found = dao().query("cid=? AND key=? AND id=?", cid, key, id);
        return found.isEmpty() ? this : found.get(0);
    }
}
