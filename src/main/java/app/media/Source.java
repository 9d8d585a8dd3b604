/*
 * Wraps one Page, fixed at construction.
 */
package app.media;

public class Source {
    private final Page page;

    public Source(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return page;
    }
}
