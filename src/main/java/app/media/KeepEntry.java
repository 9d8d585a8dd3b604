package app.media;

import com.fongmi.android.tv.db.AppDatabase;

// A kept item: the config it came from (cid), site key, vod id, name and image.
public class KeepEntry {

    public int cid;
    public String key;
    public String id;
    public String name;
    public String image;
    public long time;

    public int getCid() {
        return cid;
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
        AppDatabase.get().getKeepDao().save(this, false);
    }

    public void delete() {
        AppDatabase.get().getKeepDao().remove("cid=? AND key=? AND id=?", cid, key, id);
    }
}
