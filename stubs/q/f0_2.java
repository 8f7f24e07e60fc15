// Stand-in for the media library's track group as the player offers it: which tracks play here, which are selected.
package q;

public final class f0_2 {
    public final int a;
    public final c0_2 b;
    public final boolean[] c;
    public final boolean[] e;

    /**
     * Unlike the library, array lengths go unchecked.
     */
    public f0_2(c0_2 group, boolean[] supported, boolean[] selected) {
        this.a = group.d.length;
        this.b = group;
        this.c = supported;
        this.e = selected;
    }

    public boolean d(int index) { return c[index]; }
}
