// Stand-in for the media library's track format: label, language, codecs and channel count.
package q;

public final class q_2 {
    public final String b;
    public final String d;
    public final String n;
    public final int B;

    public q_2(String label, String language, String codecs, int channels) {
        this.b = label;
        this.d = language;
        this.n = codecs;
        this.B = channels;
    }
}
