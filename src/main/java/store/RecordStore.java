package store;

import com.fongmi.android.tv.App;

import dialog.RecordDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.Prefs;

// The search records, a JSON list in the "record" setting.
public class RecordStore {

    public final RecordDialog dialog;

    public RecordStore(RecordDialog dialog) {
        this.dialog = dialog;
    }

    public static List<String> load() {
        return Arrays.asList(App.instance.gson.fromJson(Prefs.getString("record", "[]"), String[].class));
    }

    public static void put(List<String> list) {
        Prefs.put("record", App.instance.gson.toJson(list));
    }

    // A searched keyword joins the records, once.
    public static void add(String keyword) {
        List<String> list = new ArrayList<>(load());
        if (list.contains(keyword)) return;
        list.add(keyword);
        put(list);
    }

    // Stores the list; the dialog then holds no unsaved change.
    public void save(List<String> list) {
        put(list);
        dialog.changed = false;
    }
}
