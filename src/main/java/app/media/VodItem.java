/*
 * A video with a name, title, url, layout and episode list, read from JSON. The constructor sets
 * everything except the layout, so it stays null unless Gson filled it. refresh unselects the
 * episodes in place, which lets the episode list be shown again with no selection.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A video with its layout and episodes, read from JSON. */
public class VodItem {
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("layout")
    private Layout layout;
    @SerializedName("list")
    private List<EpisodeItem> list;

    public VodItem(String name, String title, String url, List<EpisodeItem> list) {
        this.name = name;
        this.title = title;
        this.url = url;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Layout getLayout() {
        return layout;
    }

    public List<EpisodeItem> getList() {
        return list;
    }

    /** Clears the selection of its episodes. */
    public void refresh() {
        // A null list is skipped, so refresh is harmless on a video without episodes.
        if (list != null) for (EpisodeItem item : list) item.selected = false;
    }
}
