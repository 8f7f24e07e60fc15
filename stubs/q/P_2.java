// Stand-in for the media library's playback parameters type: nothing here reads it.
package q;

public final class P_2 {
}
