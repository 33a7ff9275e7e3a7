// Stand-in for the host game's chunk-coordinate helper.
package unnamed;

public class ha {
    public static int a(int block) {
        return block >> 4;
    }
}
