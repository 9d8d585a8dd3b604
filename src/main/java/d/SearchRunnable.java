package d;

import android.net.Uri;

import app.media.Site;
import app.media.VodItem;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.CollectActivity;

import config.ConfigManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;


// Kind 28: a CollectActivity's search; each site answers a JSON array of videos.
public final class SearchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SearchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28:
                CollectActivity activity = (CollectActivity) target;
                String keyword = activity.binding.keyword.getText().toString().trim();
                if (keyword.isEmpty()) return;
                activity.clear(keyword);
                int search = activity.searches;
                for (Site site : ConfigManager.getSites()) {
                    String name = site.getNameOrDefault();
                    if (activity.site == null || activity.site.equals(name)) search(site, keyword, list -> {
                        // An answer to an earlier search is dropped.
                        if (search == activity.searches) activity.add(name, list);
                    });
                }
        }
    }

    // The videos that a site finds for a keyword, asked with its headers.
    public static void search(Site site, String keyword, Consumer<List<VodItem>> done) {
        fetch(site.getUrlOrDefault() + "?wd=" + Uri.encode(keyword), site.getHeaders(), VodItem[].class, done);
    }

    // What an address answers, read off the main thread and handed on on it; an address that fails to answer gives nothing.
    public static <T> void fetch(String url, Map<String, String> headers, Class<T[]> type, Consumer<List<T>> done) {
        App.execute(() -> {
            try {
                List<T> list = Arrays.asList(App.instance.gson.fromJson(ConfigManager.read(url, headers), type));
                App.post(() -> done.accept(list), 0);
            } catch (Exception e) {
            }
        });
    }
}
