// Stand-in for the media library's buffer allocator: nothing is buffered here.
package L;

public final class e_2 {
}
