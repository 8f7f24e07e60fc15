// Stand-in for the media library's track selector: picks at most one track of each type by its parameters.
package K;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import q.f0_2;
import q.g0_2;

public final class r_2 {
    public final Context context;
    public k_2 parameters = new k_2(new j_2());
    public q.e_2 audioAttributes;

    public r_2(Context context) { this.context = context; }

    public void b(q.e_2 attributes) { this.audioAttributes = attributes; }

    // An override of a type wins over every other track of that type; text needs the preferred language, or
    // no language when undetermined ones may be chosen; any supported track of another type will do.
    public g0_2 select(g0_2 tracks) {
        // Only one track of each type is flagged and maxVideoHeight is never read. The library's
        // selector can choose several adaptive video tracks and prefers ones within that limit.
        HashMap<Integer, int[]> best = new HashMap<>();
        for (int g = 0; g < tracks.a.size(); g++) {
            f0_2 group = (f0_2) tracks.a.get(g);
            int type = group.b.c;
            if (parameters.disabledTypes.contains(type)) continue;
            boolean overridden = parameters.overrides.keySet().stream().anyMatch(o -> o.c == type);
            for (int i = 0; i < group.a; i++) {
                if (!group.d(i)) continue;
                String language = group.b.d[i].d;
                int score;
                if (overridden) score = Integer.valueOf(i).equals(parameters.overrides.get(group.b)) ? 3 : 0;
                else if (type != 3) score = 1;
                else if (language != null && language.equals(parameters.preferredTextLanguage)) score = 2;
                else score = parameters.selectUndeterminedTextLanguage && (language == null || language.equals("und")) ? 1 : 0;
                int[] chosen = best.get(type);
                if (score > 0 && (chosen == null || score > chosen[2])) best.put(type, new int[] {g, i, score});
            }
        }
        ArrayList<f0_2> selected = new ArrayList<>();
        for (int g = 0; g < tracks.a.size(); g++) {
            f0_2 group = (f0_2) tracks.a.get(g);
            boolean[] flags = new boolean[group.a];
            int[] chosen = best.get(group.b.c);
            if (chosen != null && chosen[0] == g) flags[chosen[1]] = true;
            selected.add(new f0_2(group.b, group.c, flags));
        }
        return new g0_2(new C0.b0_2(selected.toArray()));
    }
}
