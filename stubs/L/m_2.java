// Stand-in for the library's release callback.
package L;

public interface m_2 {
    void j();
}
