/*
 * An immutable layout value made only through create. getRatio fulfils LayoutDescriptor, and land
 * and circle are public fields.
 */
package app.media;

/** A layout's land, circle and ratio. */
public final class Shape implements LayoutDescriptor {
    public final int land;
    public final int circle;
    public final float ratio;

    private Shape(int land, int circle, float ratio) {
        this.land = land;
        this.circle = circle;
        this.ratio = ratio;
    }

    public static Shape create(int land, int circle, float ratio) {
        return new Shape(land, circle, ratio);
    }

    public float getRatio() {
        return ratio;
    }
}
