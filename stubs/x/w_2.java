// Stand-in for the media library's skip-silence event: tells a player listener the new flag.
package x;

public final class w_2 implements t.l_2.Event {
    public final int kind;
    public final boolean enabled;

    public w_2(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override public void a(Object listener) { ((q.S_2) listener).D(enabled); }
}
