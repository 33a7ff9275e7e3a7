// Stand-in for the host game's quarter-coordinate helpers.
package unnamed;

public class gw {
    public static int a(int block) {
        return block >> 2;
    }

    public static int b(int quart) {
        return quart << 2;
    }
}
