// Stand-in for the media library's track selection parameters builder.
package K;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import q.c0_2;

public final class j_2 {
    public final HashSet<Integer> disabledTypes = new HashSet<>();
    // The chosen track of a group, by group.
    public final HashMap<c0_2, Integer> overrides = new HashMap<>();
    public int maxVideoHeight = Integer.MAX_VALUE;
    public String preferredTextLanguage;
    public boolean w;

    public j_2() {
    }

    public j_2(k_2 parameters) {
        disabledTypes.addAll(parameters.disabledTypes);
        overrides.putAll(parameters.overrides);
        maxVideoHeight = parameters.maxVideoHeight;
        preferredTextLanguage = parameters.preferredTextLanguage;
        w = parameters.selectUndeterminedTextLanguage;
    }

    public void a(int trackType) {
        for (Iterator<c0_2> it = overrides.keySet().iterator(); it.hasNext(); ) {
            if (it.next().c == trackType) it.remove();
        }
    }

    /**
     * Only a height limit exists here. The library's builder resets both width and height.
     */
    public void e() { maxVideoHeight = Integer.MAX_VALUE; }

    public void g(int height) { maxVideoHeight = height; }

    /**
     * The language is stored as given; the library's builder first normalizes it to a language
     * tag.
     */
    public void i(String language) { preferredTextLanguage = language; }

    public void k(int trackType, boolean disabled) {
        if (disabled) disabledTypes.add(trackType);
        else disabledTypes.remove(trackType);
    }

    public void override(c0_2 group, int trackIndex) { overrides.put(group, trackIndex); }
}
