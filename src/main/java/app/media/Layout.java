/*
 * Holds land, circle and ratio values bound from JSON by Gson names, moves them through a Parcel
 * as int, int, float, and converts them to a LayoutDescriptor. Every read goes through a static
 * accessor that returns the field only when its gate check passes, otherwise zero.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** Parcelable land, circle and ratio settings. */
public final class Layout implements Parcelable {
    @SerializedName("land")
    private int land;

    @SerializedName("circle")
    private int circle;

    @SerializedName("ratio")
    private float ratio;

    public final LayoutDescriptor toDescriptor() {
        // A field whose gate fails is passed to the descriptor as 0 or 0.0f rather than its stored
        // value.
        return AppUtils.createDescriptor(landOf(this), circleOf(this), ratioOf(this));
    }

    /**
     * The read order must mirror writeToParcel's order: land, circle, then ratio.
     */
    public Layout(Parcel in) {
        this.land = ApiGateC.readInt(in);
        this.circle = ApiGateC.readInt(in);
        this.ratio = ApiGateC.readFloat(in);
    }

    public Layout() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeInt(dest, landOf(this));
        ParcelUtils.writeInt(dest, circleOf(this));
        AppUtils.writeFloat(dest, ratioOf(this));
    }

    /**
     * Android calls this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<Layout> CREATOR = new Creator() {
        public Layout createFromParcel(Parcel in) {
            return new Layout(in);
        }

        public Layout[] newArray(int size) {
            return new Layout[size];
        }
    };

    /**
     * obj must be a Layout, otherwise the cast throws ClassCastException; the same holds for
     * circleOf and ratioOf.
     */
    public static int landOf(Object obj) {
        return ValueAccessors.gateValue() <= 0 ? ((Layout) obj).land : 0;
    }

    public static int circleOf(Object obj) {
        // Unlike landOf, this tests ApiGateC.gate() rather than ValueAccessors.gateValue().
        return ApiGateC.gate() >= 0 ? ((Layout) obj).circle : 0;
    }

    public static float ratioOf(Object obj) {
        return ValueAccessors.gateValue() < 0 ? ((Layout) obj).ratio : 0.0f;
    }
}
