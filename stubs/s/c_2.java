// Stand-in for the media library's text metadata type: nothing here reads it.
package s;

public final class c_2 {
}
