// Stand-in for the default item animator's move record.
package z0;

public final class g_2 {
    public final T_2 a;
    public final int fromX, fromY, toX, toY;

    public g_2(T_2 a, int fromX, int fromY, int toX, int toY) {
        this.a = a;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
