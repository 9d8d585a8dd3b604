/*
 * A kept entry built from a key and a name. getLabel shows the name, and hasKey matches the key
 * exactly.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

/** A kept item, by key and name. */
public class KeepItem {
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    public boolean checked;
    public int count;

    public static KeepItem create(String key, String name) {
        KeepItem item = new KeepItem();
        item.key = key;
        item.name = name;
        return item;
    }

    public boolean hasKey(String key) {
        // A null argument never matches, even when this item's key is null.
        return key != null && key.equals(this.key);
    }

    public String getLabel() {
        return name;
    }
}
