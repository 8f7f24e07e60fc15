// Stand-in for the media library's supplier of one fixed object.
package H;

import java.util.function.Supplier;

public final class p_2 implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public p_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override public Object get() { return value; }
}
