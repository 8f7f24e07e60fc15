// Stand-in for the media library's extractors factory: holds its flags; nothing is extracted here.
package O;

public final class l_2 {
    public int i;

    // Would hand the flags to the extractors it makes; this stand-in makes none.
    public synchronized void e() {
    }
}
