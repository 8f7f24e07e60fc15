// Stand-in for the media library's track group: its track type (1 audio, 2 video, 3 text) and formats.
package q;

public final class c0_2 {
    public final int c;
    public final q_2[] d;

    public c0_2(int type, q_2... formats) {
        this.c = type;
        this.d = formats;
    }
}
