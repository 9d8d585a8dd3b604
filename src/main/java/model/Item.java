package model;

public class Item {
    public float paintWidth, paintHeight;
    public CharSequence text;
    public String[] tLines;
    public final Timing timing = new Timing();
    public int kind;
    public long time;
    public boolean locked, frozen;

    public static class Timing {
        public long duration;
    }

    public int kind() {
        return kind;
    }

    public long time() {
        return time;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFrozen() {
        return frozen;
    }

    // {left, top, right, bottom} while shown: kind 1 scrolls right to left across the scene,
    // kind 6 left to right, other kinds stay centred. Null outside its time.
    public float[] rectAt(Scene scene, long at) {
        if (at < time || at > time + timing.duration) return null;
        float w = scene.width(), p = timing.duration == 0 ? 0 : (float) (at - time) / timing.duration;
        float left = kind == 1 ? w - p * (w + paintWidth) : kind == 6 ? p * (w + paintWidth) - paintWidth : (w - paintWidth) / 2;
        return new float[]{left, 0, left + paintWidth, paintHeight};
    }
}
