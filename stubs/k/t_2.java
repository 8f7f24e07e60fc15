// Stand-in for the view compat holder of a cached reflective field.
package k;

import java.lang.reflect.Field;

public final class t_2 {
    public static Field a;
}
