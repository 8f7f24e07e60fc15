// Stand-in for the media library's media period id: the uid of its period.
package H;

public final class E_2 {
    public final Object a;

    public E_2(Object periodUid) { this.a = periodUid; }

    public E_2 a(Object periodUid) { return a.equals(periodUid) ? this : new E_2(periodUid); }
}
