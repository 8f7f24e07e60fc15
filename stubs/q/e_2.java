// Stand-in for the media library's audio attributes: the content type (1 speech), equal by value.
package q;

public final class e_2 {
    public final int a;

    public e_2(int contentType) { this.a = contentType; }

    @Override public boolean equals(Object obj) {
        return obj instanceof e_2 && ((e_2) obj).a == a;
    }

    @Override public int hashCode() { return a; }
}
