// Stand-in for the media library's device info type: nothing here reads it.
package q;

public final class I_2 {
}
