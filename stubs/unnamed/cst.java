// Stand-in for the host game's seeded random.
package unnamed;

import java.util.Random;

public class cst extends Random {
    public cst(long seed) {
        super(seed);
    }

    public void b(int count) {
        for (int i = 0; i < count; i++) {
            nextInt();
        }
    }

    public css b() {
        return new css(nextLong());
    }
}
