/*
 * A single string value read from the JSON key value.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

public class SourceItem {
    @SerializedName("value")
    private String value;

    public SourceItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
