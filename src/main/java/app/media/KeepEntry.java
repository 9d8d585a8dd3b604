package app.media;

import com.fongmi.android.tv.db.AppDatabase;

// A kept item; cid is the config it came from.
public class KeepEntry extends VodEntry {

    public int getCid() {
        return cid;
    }

    @Override
    AppDatabase.KeepDao dao() {
        return AppDatabase.get().getKeepDao();
    }
}
