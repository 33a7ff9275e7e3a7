// Stand-in for the host game's aquifer: solid where the density is positive, else the picker's
// fluid.
package unnamed;

import javax.annotation.Nullable;

public class crt {
    private final crt.a picker;
    @Nullable
    final byh chunk;
    final int startX;
    final int startZ;

    private crt(crt.a picker, @Nullable byh chunk, int startX, int startZ) {
        this.picker = picker;
        this.chunk = chunk;
        this.startX = startX;
        this.startZ = startZ;
    }

    public static crt a(crt.a picker) {
        return new crt(picker, null, 0, 0);
    }

    /**
     * Keeps only the chunk, start and picker; the context, noises, layer and sampler go unread
     * here.
     */
    public static crt a(csj ctx, byh chunk, dgp temperature, dgp humidity, dgp contour, dgp erosionShape, css layer, TerrainSampler sampler, int startX, int startZ, crt.a picker) {
        return new crt(picker, chunk, startX, startZ);
    }

    @Nullable
    public cnf a(int x, int y, int z, double initial, double density) {
        return density > 0.0d ? null : this.picker.a(x, y, z);
    }

    @Override
    public String toString() {
        return this.chunk == null ? "plain aquifer" : "aquifer in chunk " + this.chunk.x() + ", " + this.chunk.z() + " from block " + this.startX + ", " + this.startZ;
    }

    public interface a {
        cnf a(int x, int y, int z);
    }
}
