// Stand-in for the host game's generator types.
package unnamed;

public class cte {
    public enum a {
        LEGACY,
        STANDARD;

        public cst a(long seed) {
            return new cst(seed);
        }
    }
}
