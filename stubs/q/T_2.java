// Stand-in for the media library's position info type: nothing here reads it.
package q;

public final class T_2 {
}
