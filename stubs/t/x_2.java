// Stand-in for the media library's utilities.
package t;

public final class x_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // Microseconds to milliseconds; the unset value stays unset.
    public static long Y(long timeUs) {
        // End-of-source gets divided, unlike the library.
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000;
    }
}
