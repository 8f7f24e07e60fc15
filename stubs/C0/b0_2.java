// Stand-in for the collections library's immutable list backed by an array.
package C0;

public final class b0_2 extends I_2 {
    public final Object[] items;

    public b0_2(Object... items) { this.items = items.clone(); }

    @Override public Object get(int index) { return items[index]; }

    @Override public int size() { return items.length; }
}
