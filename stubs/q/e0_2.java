// Stand-in for the media library's media metadata type: nothing here reads it.
package q;

public final class e0_2 {
}
