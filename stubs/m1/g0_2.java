// Stand-in for media3's track selection override: a track group (a) and the chosen track indices (b).
package m1;

import java.util.List;

public class g0_2 {

    public final f0_2 a;
    public final List<Integer> b;

    public g0_2(f0_2 group, List<Integer> tracks) {
        a = group;
        b = tracks;
    }
}
