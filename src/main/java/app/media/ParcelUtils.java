package app.media;

import android.net.Uri;
import android.os.Parcel;

import java.io.File;
import java.util.regex.Pattern;

public class ParcelUtils {

    public static void writeInt(Parcel parcel, int value) {
        parcel.writeInt(value);
    }

    public static int intValue(Integer value) {
        return value;
    }

    public static Uri parseUri(String text) {
        return Uri.parse(text);
    }

    public static String fileName(File file) {
        return file.getName();
    }

    public static String filePath(File file) {
        return file.getAbsolutePath();
    }

    /** Whether the source is an address of the key's scheme, or of its secure form (key + "s"). */
    public static boolean matches(String source, String key) {
        return Pattern.compile("^" + Pattern.quote(key) + "s?://", Pattern.CASE_INSENSITIVE).matcher(source).find();
    }
}
