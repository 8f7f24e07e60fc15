// Stand-in for the list library's default item animator.
package z0;

import java.util.ArrayList;

public class h_2 extends C_2 {
    /** Durations in ms: d remove, e move, f change. */
    public long d = 120L, e = 250L, f = 250L;
    /** Pending removals, additions, moves and changes. */
    public final ArrayList<T_2> h = new ArrayList<>(), i = new ArrayList<>();
    public final ArrayList<g_2> j = new ArrayList<>();
    public final ArrayList<f_2> k = new ArrayList<>();
    /** Running batches of additions, moves and changes. */
    public final ArrayList<ArrayList<T_2>> l = new ArrayList<>();
    public final ArrayList<ArrayList<g_2>> m = new ArrayList<>();
    public final ArrayList<ArrayList<f_2>> n = new ArrayList<>();
    /** Running removals. */
    public final ArrayList<T_2> q = new ArrayList<>();
}
