// Stand-in for the media library's load control: the buffer sizes of a profile.
package x;

public final class i_2 {
    public final L.e_2 allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final boolean prioritizeTimeOverSize;

    public i_2(L.e_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
               int bufferForPlaybackAfterRebufferMs, boolean prioritizeTimeOverSize) {
        // Unlike the library, the constructor runs none of the range checks in a; any values are
        // kept.
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.prioritizeTimeOverSize = prioritizeTimeOverSize;
    }

    public static void a(int value, int least, String name, String leastName) {
        if (value < least) throw new IllegalArgumentException(name + " cannot be less than " + leastName);
    }
}
