/*
 * Keeps receivers in registration order and hands each sent event to every one of them on the
 * caller's thread.
 */
package event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// Tells every registered receiver of a change.
public class Notifier {

    public static final Notifier DEFAULT = new Notifier();
    /**
     * Copy-on-write lets a receiver register or unregister during send without disturbing the loop
     * in progress.
     */
    private final List<Consumer<Object>> receivers = new CopyOnWriteArrayList<>();

    public void register(Consumer<Object> receiver) {
        receivers.add(receiver);
    }

    public void unregister(Consumer<Object> receiver) {
        receivers.remove(receiver);
    }

    public void send(Object event) {
        for (Consumer<Object> receiver : receivers) receiver.accept(event);
    }
}
