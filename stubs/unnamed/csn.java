// Stand-in for the host game's noise settings: island noise, base height, height, terrain noise
// parameters, top and bottom slides, depth scale and depth bias.
package unnamed;

public record csn(boolean a, int c, int d, dgp.a e, csn.a f, csn.a g, double j, double k) {
    /** Slides the density toward target; at size cells or more it is left as it is. */
    public record a(double target, int size) {
        public double a(double density, int cells) {
            return ahw.b(this.target, density, cells / (double) this.size);
        }
    }
}
