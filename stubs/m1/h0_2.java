// Stand-in for media3's track selection parameters: the track overrides (no track type is ever disabled).
package m1;

import java.util.HashMap;
import java.util.Map;

public class h0_2 {

    public final Map<f0_2, g0_2> overrides = new HashMap<>();

    /** A copy to edit (b clears a type, h enables one, e overrides) and build with a(). */
    public h0_2 a() {
        h0_2 copy = new h0_2();
        copy.overrides.putAll(overrides);
        return copy;
    }

    public h0_2 b(int type) {
        overrides.values().removeIf(o -> o.a.c == type);
        return this;
    }

    public h0_2 h(int type) {
        return this;
    }

    public h0_2 e(g0_2 override) {
        b(override.a.c).overrides.put(override.a, override);
        return this;
    }
}
