// Stand-in for media3's player: keeps its track selection parameters and its speed; plays nothing.
package m1;

public class b0 {

    public float speed = 1f;
    private h0_2 parameters = new h0_2();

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
}
