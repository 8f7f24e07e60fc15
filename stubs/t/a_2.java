// Stand-in for the media library's state checks.
package t;

public final class a_2 {
    public static void j(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
