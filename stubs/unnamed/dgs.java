// Stand-in for the host game's 2-D noise.
package unnamed;

public class dgs {
    private final dgp noise;

    public dgs(cst random) {
        this.noise = dgp.a(random, new dgp.a(-3, 1.0d, 0.5d));
    }

    double a(double x, double z) {
        return this.noise.a(x, 0.0d, z);
    }
}
