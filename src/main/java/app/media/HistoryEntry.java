package app.media;

import com.fongmi.android.tv.db.AppDatabase;

import java.util.List;

// A watched item of a config (cid): site key, vod id, name and image; one row per cid, key and id.
public class HistoryEntry {

    public int cid;
    public String key;
    public String id;
    public String name;
    public String image;
    public long time;

    private static AppDatabase.HistoryDao dao() {
        return AppDatabase.get().getHistoryDao();
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void save() {
        time = System.currentTimeMillis();
        dao().save(this, false);
    }

    public void delete() {
        dao().remove("cid=? AND key=? AND id=?", cid, key, id);
    }

    // Removes the whole history of config cid.
    public static void remove(int cid) {
        dao().remove("cid=?", cid);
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
