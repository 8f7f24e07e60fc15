// Stand-in for the default item animator's change record.
package z0;

public final class f_2 {
    /** The old holder and the new one (null when the view changes in place). */
    public final T_2 a, b;

    public f_2(T_2 a, T_2 b) {
        this.a = a;
        this.b = b;
    }
}
