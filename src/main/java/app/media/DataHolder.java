/*
 * Keeps one data string, fixed at construction.
 */
package app.media;

public class DataHolder {
    private final String data;

    public DataHolder(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
