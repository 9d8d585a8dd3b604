/*
 * Formats a fixed epoch-millisecond time with a replaceable SimpleDateFormat. The default pattern
 * gives minute precision in the device locale.
 */
package app.media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A date written with its format. */
public class DateText {
    private final Date date;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public DateText(long time) {
        date = new Date(time);
    }

    public void setFormat(SimpleDateFormat format) {
        this.format = format;
    }

    /**
     * Reads the current format, so a setFormat call made earlier applies.
     */
    public String getText() {
        return format.format(date);
    }
}
