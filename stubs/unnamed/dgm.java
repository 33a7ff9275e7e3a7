// Stand-in for the host game's terrain noise.
package unnamed;

public class dgm implements csj.d {
    private final dgp noise;

    /**
     * cellSize is not read by this stub.
     */
    public dgm(cst random, dgp.a params, int seed, int cellSize) {
        this.noise = dgp.a(new cst(random.nextLong() + seed), params);
    }

    @Override
    public double calculateNoise(int x, int y, int z) {
        return this.noise.a(x, y, z);
    }
}
