/*
 * A live channel group with an id, a name and its channels, read from JSON. It is Parcelable so it
 * can cross component boundaries. Equality compares only id and name, both null-safe through
 * Objects.equals.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/** A group of live channels: equal to another with the same id and name. */
public class LiveGroupItem implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    private String name;
    @SerializedName("channel")
    public List<LiveChannelItem> channels;

    public LiveGroupItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LiveGroupItem)) return false;
        LiveGroupItem other = (LiveGroupItem) obj;
        // Channels are ignored, so two groups with the same id and name are equal even when their
        // channel lists differ.
        return Objects.equals(id, other.id) && Objects.equals(name, other.name);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Only id and name are written, in that order. The channels are not parcelled, so a group
        // rebuilt from a parcel has null channels.
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<LiveGroupItem> CREATOR = new Creator<LiveGroupItem>() {
        public LiveGroupItem createFromParcel(Parcel in) {
            // The reads must keep the write order: the first string is the id and the second is
            // the name.
            return new LiveGroupItem(in.readString(), in.readString());
        }

        public LiveGroupItem[] newArray(int size) {
            return new LiveGroupItem[size];
        }
    };
}
