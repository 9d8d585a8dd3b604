package app.media;

import com.google.gson.annotations.SerializedName;

/** A config choice: its value and whether it is on. */
public class ConfigItem {
    @SerializedName("value")
    private String value;
    @SerializedName("enabled")
    public boolean enabled;

    public ConfigItem(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public String getValue() {
        return value;
    }
}
