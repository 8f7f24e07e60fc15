// Stand-in for the media library's track selection parameters.
package K;

import java.util.HashMap;
import java.util.HashSet;

import q.c0_2;

/**
 * Holds just five settings, far fewer than the library's real track selection parameters.
 */
public final class k_2 {
    public final HashSet<Integer> disabledTypes;
    public final HashMap<c0_2, Integer> overrides;
    public final int maxVideoHeight;
    public final String preferredTextLanguage;
    public final boolean selectUndeterminedTextLanguage;

    public k_2(j_2 builder) {
        disabledTypes = new HashSet<>(builder.disabledTypes);
        overrides = new HashMap<>(builder.overrides);
        maxVideoHeight = builder.maxVideoHeight;
        preferredTextLanguage = builder.preferredTextLanguage;
        selectUndeterminedTextLanguage = builder.w;
    }
}
