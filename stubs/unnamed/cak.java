// Stand-in for the host game's climate types.
package unnamed;

import java.util.Arrays;
import java.util.List;

public class cak {
    public static cak.h a(float a, float b, float c, float d, float e, float f) {
        return new cak.h(new float[] {a, b, c, d, e, f});
    }

    public static gh a(List<cak.d> entries, cak.f sampler) {
        return new gh(entries, sampler);
    }

    public record h(float[] values) {
        @Override
        public String toString() {
            return Arrays.toString(this.values);
        }
    }

    public record d(String name, cak.h target) {
    }

    public interface f {
        cak.h sample(int x, int y, int z);

        gh a();
    }
}
