// Stand-in for the media library player's own listener, through which audio focus and audio events reach it.
package x;

public final class A_2 {
    public final D_2 a;

    public A_2(D_2 player) { this.a = player; }
}
