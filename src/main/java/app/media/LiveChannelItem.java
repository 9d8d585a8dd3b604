/*
 * Holds one live channel's id, name, title, url and index. Gson fills the fields by their
 * serialized names, while the constructor and copy build them in code.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

/** A live channel at its index in its group, read from JSON. */
public class LiveChannelItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    /**
     * Public and mutable, unlike the other fields, so callers can reposition a channel in place.
     */
    @SerializedName("index")
    public int index;

    public LiveChannelItem(String id, String name, String title, String url, int index) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.url = url;
        this.index = index;
    }

    /**
     * Builds a new object with the same values. The strings are shared, and later changes to index
     * on either object do not affect the other.
     */
    public static LiveChannelItem copy(LiveChannelItem item) {
        return new LiveChannelItem(item.id, item.name, item.title, item.url, item.index);
    }

    public String getId() {
        return id;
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

    public int getIndex() {
        return index;
    }
}
