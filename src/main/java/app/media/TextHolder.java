/*
 * Keeps one text string, fixed at construction.
 */
package app.media;

public class TextHolder {
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
