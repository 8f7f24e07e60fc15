// Stand-in for the collections library's iterator over an immutable list.
package C0;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class G implements ListIterator<Object> {
    public final List<Object> list;
    public int index;

    /**
     * The start index is not checked against the list size here, unlike the collections library's
     * indexed iterator, which throws for a position outside 0 to size.
     */
    public G(List<Object> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override public boolean hasNext() { return index < list.size(); }

    @Override public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(index++);
    }

    @Override public boolean hasPrevious() { return index > 0; }

    @Override public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return list.get(--index);
    }

    @Override public int nextIndex() { return index; }

    @Override public int previousIndex() { return index - 1; }

    @Override public void remove() { throw new UnsupportedOperationException(); }

    @Override public void set(Object item) { throw new UnsupportedOperationException(); }

    @Override public void add(Object item) { throw new UnsupportedOperationException(); }
}
