package formats;

import java.util.Locale;

/** The subtitle mime type of a file name, by its extension; null when unknown. */
public final class FormatHelper {

    public static String formatOf(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".srt")) return "application/x-subrip";
        if (name.endsWith(".vtt")) return "text/vtt";
        if (name.endsWith(".ass") || name.endsWith(".ssa")) return "text/x-ssa";
        if (name.endsWith(".ttml") || name.endsWith(".dfxp") || name.endsWith(".xml")) return "application/ttml+xml";
        return null;
    }
}
