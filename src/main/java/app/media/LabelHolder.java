/*
 * Keeps one label string, fixed at construction.
 */
package app.media;

public class LabelHolder {
    private final String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
