/*
 * Pairs a list of videos with its text, both fixed once the page is built.
 */
package app.media;

import java.util.List;

/** A page of videos with its text. */
public class Page {
    private final List<VodItem> items;
    private final String text;

    public Page(List<VodItem> items, String text) {
        this.items = items;
        this.text = text;
    }

    public List<VodItem> getItems() {
        return items;
    }

    public String getText() {
        return text;
    }
}
