// Stand-in for the media library's playback error: its code in `i`.
package q;

public final class N_2 extends Exception {
    public final int i;

    public N_2(int code, Throwable cause) {
        super(cause);
        this.i = code;
    }
}
