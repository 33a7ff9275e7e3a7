// Stand-in for the host game's climate lookup: the entry whose target lies nearest to the sample.
package unnamed;

import java.util.Comparator;
import java.util.List;

public class gh {
    private final List<cak.d> entries;
    private final cak.f sampler;

    public gh(List<cak.d> entries, cak.f sampler) {
        this.entries = entries;
        this.sampler = sampler;
    }

    public cak.d a(int x, int y, int z) {
        float[] point = this.sampler.sample(x, y, z).values();
        return this.entries.stream().min(Comparator.comparingDouble(entry -> distance(entry.target().values(), point))).orElseThrow();
    }

    private static double distance(float[] a, float[] b) {
        double sum = 0.0d;
        for (int i = 0; i < a.length; i++) {
            sum += (a[i] - b[i]) * (a[i] - b[i]);
        }
        return sum;
    }
}
