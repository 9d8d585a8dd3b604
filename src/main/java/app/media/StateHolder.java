package app.media;

/** A state that is on, off or not known (null). */
public class StateHolder {
    public Boolean active;

    public void reset() {
        active = null;
    }
}
