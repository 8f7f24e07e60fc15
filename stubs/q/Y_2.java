// Stand-in for the media library's timeline window.
package q;

public final class Y_2 {
    // The uid a window has while only a placeholder stands for it.
    public static final Object q_3 = new Object();

    public Object a;
    public F_2 item;
    public long l;
    public long durationUs;
}
