package app.media;

import com.fongmi.android.tv.db.AppDatabase;

import java.util.List;

// A config (its url, name and type), stored in the config table; newest first.
public class HistoryItem {

    public int id;
    public String url;
    public String name;
    public int type;
    public long time;

    private static AppDatabase.HistoryItemDao dao() {
        return AppDatabase.get().getHistoryItemDao();
    }

    // The stored config with this url and type, else a new unsaved one.
    public static HistoryItem find(String url, int type) {
        HistoryItem item = dao().find(url, type);
        if (item == null) {
            item = of(type);
            item.url = url;
        }
        return item;
    }

    public static HistoryItem create(int type, String title, String url) {
        HistoryItem item = find(url, type);
        item.name = title;
        item.save();
        return item;
    }

    public static HistoryItem of(int type) {
        HistoryItem item = new HistoryItem();
        item.type = type;
        return item;
    }

    // The stored config at index among those of the item's type, or null.
    public static HistoryItem at(HistoryItem item, int index) {
        List<HistoryItem> items = dao().findByType(item.type);
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public HistoryItem copy() {
        HistoryItem item = of(type);
        item.id = id;
        item.url = url;
        item.name = name;
        item.time = time;
        return item;
    }

    // The stored config after this one among those of its type, or null.
    public HistoryItem next() {
        List<HistoryItem> items = dao().findByType(type);
        for (int i = 0; i < items.size(); i++) if (items.get(i).id == id) return at(this, i + 1);
        return null;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void save() {
        time = System.currentTimeMillis();
        id = (int) dao().save(this, id == 0);
    }

    public void delete() {
        dao().remove("id=?", id);
    }
}
