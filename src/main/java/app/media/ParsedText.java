/*
 * Turns HTML into plain text. asText drops the styling that Html.fromHtml keeps, and entities such
 * as &amp; come back as &.
 */
package app.media;

import android.text.Html;

/** Marked-up text (HTML) read as plain text. */
public class ParsedText {
    private final CharSequence text;

    private ParsedText(CharSequence text) {
        this.text = text;
    }

    public static ParsedText parse(String html) {
        return new ParsedText(Html.fromHtml(html));
    }

    public String asText() {
        return text.toString();
    }
}
