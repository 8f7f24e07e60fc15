// Stand-in for the collections library's immutable list.
package C0;

import java.util.AbstractList;

public abstract class I_2 extends AbstractList<Object> {
    /**
     * A null item is accepted here; the collections library's one-item list throws
     * NullPointerException for it.
     */
    public static b0_2 n(Object item) { return new b0_2(item); }

    @Override public G listIterator(int index) { return new G(this, index); }
}
