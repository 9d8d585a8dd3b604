package app.media;

/** A labelled choice that may be selected. */
public class Entry {
    private final String label;
    public boolean selected;

    public Entry(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
