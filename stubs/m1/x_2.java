// Stands in for media3's MimeTypes: o(String) normalises a mime type.
package m1;

import java.util.Locale;

public final class x_2 {

    /** The mime type trimmed and in lower case, as mime types compare; null stays null. */
    public static String o(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
