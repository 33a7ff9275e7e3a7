// Stand-in for the host game's debug terrain switches.
package unnamed;

public class ab {
    public static boolean ai;
    public static boolean aj;

    /** Accepts every other 512-block square, like a checkerboard. */
    public static boolean a(int x, int z) {
        return ((ahw.a(x, 512) + ahw.a(z, 512)) & 1) == 1;
    }
}
