package app.media;

import com.google.gson.annotations.SerializedName;

/** A live source, handed to the live screen when clicked. */
public class LiveItem {
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
}
