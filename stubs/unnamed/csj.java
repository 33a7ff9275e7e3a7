// Stand-in for the host game's per-chunk context: a current position and an aquifer, both set by
// the host.
package unnamed;

public class csj {
    private final TerrainSampler sampler;
    private int x;
    private int y;
    private int z;
    private crt aquifer;

    public csj(TerrainSampler sampler) {
        this.sampler = sampler;
    }

    public void b(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void b(crt aquifer) {
        this.aquifer = aquifer;
    }

    public csj.f a(csj.d fn) {
        return () -> fn.calculateNoise(this.x, this.y, this.z);
    }

    /** Orders the climate values so that the shaper sees continentalness, erosion and ridges. */
    public csz f(int quartX, int quartZ) {
        float[] climate = this.sampler.sample(quartX, 0, quartZ).values();
        return this.sampler.createCellParams(gw.b(quartX), gw.b(quartZ), climate[2], climate[5], climate[3]);
    }

    public crt c() {
        return this.aquifer;
    }

    public interface a {
        cnf a(int x, int y, int z);
    }

    public interface c {
        csj.f instantiate(csj ctx);
    }

    public interface d {
        double calculateNoise(int x, int y, int z);
    }

    public interface f {
        double sample();
    }
}
