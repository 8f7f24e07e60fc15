// Stand-in for the media library's timeline period: its uid, duration and position in its window.
package q;

public final class X_2 {
    public Object uid;
    public long d;
    public long e;
}
