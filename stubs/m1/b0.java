// Stand-in for media3's player: keeps its track selection parameters, its speed and its subtitles; plays nothing.
package m1;

import java.util.ArrayList;
import java.util.List;

public class b0 {

    public float speed = 1f;
    private h0_2 parameters = new h0_2();
    public final List<t_2.j_2> subtitles = new ArrayList<>();

    /** Whether a command is available: 29 sets the track selection. */
    public boolean F(int command) {
        return command == 29;
    }

    public h0_2 N() {
        return parameters;
    }

    public void P(h0_2 parameters) {
        this.parameters = parameters;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void addSubtitle(t_2.j_2 subtitle) {
        subtitles.add(subtitle);
    }
}
