// Stand-in for the host game's positional random factory.
package unnamed;

public class css {
    private final long seed;

    public css(long seed) {
        this.seed = seed;
    }

    public cst a(String name) {
        return new cst(mix(this.seed ^ name.hashCode()));
    }

    public cst a(int x, int y, int z) {
        return new cst(mix(mix(mix(this.seed + x) + y) + z));
    }

    /** The splitmix64 finalizer, so that near seeds give unrelated randoms. */
    static long mix(long value) {
        value = (value ^ (value >>> 30)) * 0xBF58476D1CE4E5B9L;
        value = (value ^ (value >>> 27)) * 0x94D049BB133111EBL;
        return value ^ (value >>> 31);
    }
}
