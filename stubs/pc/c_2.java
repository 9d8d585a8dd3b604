// Stands in for EventBus's obfuscated default bus wrapper; hands on to org.greenrobot.eventbus.EventBus.
package pc;

import org.greenrobot.eventbus.EventBus;

public class c_2 {

    private static final c_2 DEFAULT = new c_2();

    public static c_2 b() {
        return DEFAULT;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
