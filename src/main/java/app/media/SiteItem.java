/*
 * A site entry with a key, a name, a description and two string lists. Gson fills the lists from
 * JSON. The constructor leaves items and list null, so callers must check for null before
 * iterating.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A site entry of a list, read from JSON. */
public class SiteItem {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("items")
    private List<String> items;
    @SerializedName("list")
    private List<String> list;

    public SiteItem(String key, String name, String desc) {
        this.key = key;
        this.name = name;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getItems() {
        return items;
    }

    public List<String> getList() {
        return list;
    }
}
