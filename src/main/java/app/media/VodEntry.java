package app.media;

import com.fongmi.android.tv.db.AppDatabase;

// A stored vod of a config (cid): site key, vod id, name and image; one row per cid, key and id.
public abstract class VodEntry {

    public int cid;
    public String key;
    public String id;
    public String name;
    public String image;
    public long time;

    // The table of this kind of entry.
    abstract AppDatabase.Dao dao();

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
}
