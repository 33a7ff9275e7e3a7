// Stand-in for the host game's island height lookup.
package unnamed;

public class caq {
    public static float a(dgs noise, int x, int z) {
        return (float) (8.0d + 16.0d * noise.a(x, z));
    }
}
