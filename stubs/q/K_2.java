// Stand-in for the media library's cue group type: nothing here reads it.
package q;

public final class K_2 {
}
