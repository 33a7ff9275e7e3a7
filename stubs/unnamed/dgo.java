// Stand-in for the host game's noise range helper.
package unnamed;

public class dgo {
    public static double a(dgp noise, double x, double y, double z, double min, double max) {
        return ahw.a(noise.a(x, y, z), -1.0d, 1.0d, min, max);
    }
}
