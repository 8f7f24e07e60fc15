// Stand-in for the media library's tracks: the groups the player offers.
package q;

public final class g0_2 {
    public final C0.I_2 a;

    public g0_2(C0.I_2 groups) { this.a = groups; }
}
