// Stand-in for the media library's video size.
package q;

public final class j0_2 {
    public final int a;
    public final int b;

    public j0_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
