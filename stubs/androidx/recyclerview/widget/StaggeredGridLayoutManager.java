// Stand-in for the list library's staggered grid layout manager (its gap check).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    /** End position of each span. */
    public int[] ends = new int[0];
    public boolean relayoutRequested;

    /** Reports whether the spans end unevenly (a gap) and, if so, asks for a relayout. */
    public boolean t0() {
        for (int end : ends) {
            if (end != ends[0]) {
                relayoutRequested = true;
                return true;
            }
        }
        return false;
    }
}
