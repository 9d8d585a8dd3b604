package event;

// A setting changed; type tells which.
public class SettingEvent {

    public final int type;

    public SettingEvent(int type) {
        this.type = type;
    }
}
