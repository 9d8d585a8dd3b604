package config;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.db.AppDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.media.HistoryItem;
import app.media.LiveItem;
import app.media.Site;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import prefs.Prefs;

// The current config: its id is kept in Prefs, its sites and lives in memory once loaded.
public class ConfigManager {

    public interface Callback {
        void success();

        void error(String msg);
    }

    private static App app;
    private static List<Site> sites;
    private static List<LiveItem> lives;

    public static int getCurrentId() {
        return Prefs.getInt("config", 0);
    }

    public static String getUrl() {
        HistoryItem item = AppDatabase.get().getHistoryItemDao().findById(getCurrentId());
        return item == null ? null : item.url;
    }

    public static List<Site> getSites() {
        return app == App.instance ? sites : new ArrayList<>();
    }

    public static List<LiveItem> getLives() {
        return app == App.instance ? lives : new ArrayList<>();
    }

    // The current config's site of that name, else a site of that name alone.
    public static Site getSite(String name) {
        for (Site site : getSites()) if (name != null && Site.createNamed(name).equals(site)) return site;
        return Site.createNamed(name);
    }

    // No config is current.
    public static void clear() {
        Prefs.put("config", 0);
        app = null;
    }

    private static <T> List<T> list(JsonObject json, String key, Class<T[]> type) {
        JsonElement element = json.get(key);
        return element == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(App.instance.gson.fromJson(element, type)));
    }

    // Reads the config at the item's url off the main thread; on the main thread makes it current and calls back.
    public static void load(HistoryItem item, Callback callback) {
        App.execute(() -> {
            try {
                JsonObject json = App.instance.gson.fromJson(read(item.url, Collections.emptyMap()), JsonObject.class);
                List<Site> siteList = list(json, "sites", Site[].class);
                List<LiveItem> liveList = list(json, "lives", LiveItem[].class);
                App.post(() -> {
                    item.save();
                    Prefs.put("config", item.id);
                    app = App.instance;
                    sites = siteList;
                    lives = liveList;
                    callback.success();
                }, 0);
            } catch (Exception e) {
                App.post(() -> callback.error(e.toString()), 0);
            }
        });
    }

    // A file path, or an http address asked with the headers.
    public static String read(String url, Map<String, String> headers) throws IOException {
        if (!url.startsWith("http")) return new String(Files.readAllBytes(Paths.get(url)));
        try (Response res = App.instance.http.newCall(new Request.Builder().url(url).headers(Headers.of(headers)).build()).execute()) {
            if (!res.isSuccessful()) throw new IOException(url + ": " + res.code());
            return res.body().string();
        }
    }
}
