// Stand-in for the media library's listener set: events queue up and are flushed to every listener in turn.
package t;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class l_2 {
    public interface Event {
        void a(Object listener);
    }

    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();
    public final ArrayDeque<Event> queue = new ArrayDeque<>();
    public boolean flushing;

    public void a(Object listener) { listeners.add(listener); }

    /**
     * Ignores the event id, which the library gathers to report each flush's events together to
     * every listener.
     */
    public void c(int eventId, Event event) { queue.add(event); }

    // An event queued while flushing is sent by the same flush, after those before it.
    public void b() {
        if (flushing) return;
        flushing = true;
        try {
            Event event;
            while ((event = queue.poll()) != null) {
                for (Object listener : listeners) event.a(listener);
            }
        } finally {
            flushing = false;
        }
    }

    public void e(int eventId, Event event) {
        c(eventId, event);
        b();
    }
}
