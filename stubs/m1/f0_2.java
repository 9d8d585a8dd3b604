// Stand-in for media3's track group: its track type (c).
package m1;

public class f0_2 {

    public final int c;

    public f0_2(int type) {
        c = type;
    }

    // Stand-in for media3's group of tracks as the player reports it: b its track group.
    public static class a_2 {

        public final f0_2 b;

        public a_2(f0_2 group) {
            b = group;
        }
    }
}
