package app.media;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** An episode of a video: equal to another with the same title and url. */
public class EpisodeItem {
    @SerializedName("name")
    private String title;
    @SerializedName("url")
    private String url;
    public boolean selected;

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        title = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EpisodeItem)) return false;
        EpisodeItem other = (EpisodeItem) obj;
        return Objects.equals(title, other.title) && Objects.equals(url, other.url);
    }
}
