// Stand-in for the media library's audio-attributes event: tells a player listener the new attributes.
package E;

public final class x_2 implements t.l_2.Event {
    public final int kind;
    public final Object attributes;

    public x_2(int kind, Object attributes) {
        this.kind = kind;
        this.attributes = attributes;
    }

    @Override public void a(Object listener) { ((q.S_2) listener).l((q.e_2) attributes); }
}
