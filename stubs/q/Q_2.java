// Stand-in for the media library's player commands type: nothing here reads it.
package q;

public final class Q_2 {
}
