// Stand-in for the media library's player listener: the callbacks the app's listener overrides.
package q;

import java.util.List;

/**
 * Every callback here is abstract, unlike the library's player listener, whose callbacks all have
 * empty default bodies.
 */
public interface S_2 {
    void A(int reason, boolean playWhenReady);
    void C(float volume);
    void D(boolean skipSilenceEnabled);
    void E(F_2 mediaItem, int reason);
    void H(I_2 deviceInfo);
    void I(int width, int height);
    void J(int reason);
    void K(Q_2 commands);
    void M(boolean isPlaying);
    void a(O_2 metadata);
    void b(int state);
    void d(N_2 error);
    void e(P_2 parameters);
    void f(int state);
    void g(j0_2 videoSize);
    void h(boolean isLoading);
    void i(int repeatMode);
    void j();
    void k(int reason, T_2 oldPosition, T_2 newPosition);
    void l(e_2 audioAttributes);
    void m(e0_2 mediaMetadata);
    void o(K_2 cues);
    void p(boolean shuffleModeEnabled);
    void s(List cues);
    void u(N_2 error);
    void v(s.c_2 metadata);
    void x(g0_2 tracks);
    void y(int volume, boolean muted);
}
