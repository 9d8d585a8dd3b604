package app.media;

/** What a Layout describes; Shape is the one class that holds it. */
public interface LayoutDescriptor {
    float getRatio();
}
