// Stand-in for the media library's metadata type: nothing here reads it.
package q;

public final class O_2 {
}
