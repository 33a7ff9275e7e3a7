// Stand-in for the host game's layered noise: seeded value noise, one layer per amplitude.
package unnamed;

public class dgp {
    private final double[] amplitudes;
    private final double[] frequencies;
    private final long[] layerSeeds;
    private final double amplitudeSum;

    private dgp(cst random, dgp.a params) {
        this.amplitudes = params.amplitudes;
        this.frequencies = new double[this.amplitudes.length];
        this.layerSeeds = new long[this.amplitudes.length];
        double sum = 0.0d;
        for (int i = 0; i < this.amplitudes.length; i++) {
            this.frequencies[i] = Math.pow(2.0d, params.firstOctave + i);
            this.layerSeeds[i] = random.nextLong();
            sum += Math.abs(this.amplitudes[i]);
        }
        this.amplitudeSum = sum;
    }

    public static dgp a(cst random, dgp.a params) {
        return new dgp(random, params);
    }

    /**
     * Builds the same noise as the other factory; this stub does not tell the two apart.
     */
    public static dgp b(cst random, dgp.a params) {
        return new dgp(random, params);
    }

    /** Stays within [-1, 1]; all-zero amplitudes give 0. */
    public double a(double x, double y, double z) {
        if (this.amplitudeSum == 0.0d) {
            return 0.0d;
        }
        double total = 0.0d;
        for (int i = 0; i < this.amplitudes.length; i++) {
            double frequency = this.frequencies[i];
            total += this.amplitudes[i] * valueNoise(this.layerSeeds[i], x * frequency, y * frequency, z * frequency);
        }
        return total / this.amplitudeSum;
    }

    /** Smoothly blends the lattice values at the eight corners of the unit cube around the point. */
    private static double valueNoise(long seed, double x, double y, double z) {
        int x0 = (int) Math.floor(x);
        int y0 = (int) Math.floor(y);
        int z0 = (int) Math.floor(z);
        double fx = smooth(x - x0);
        double fy = smooth(y - y0);
        double fz = smooth(z - z0);
        double total = 0.0d;
        for (int corner = 0; corner < 8; corner++) {
            int dx = corner & 1;
            int dy = (corner >> 1) & 1;
            int dz = corner >> 2;
            double weight = (dx == 1 ? fx : 1.0d - fx) * (dy == 1 ? fy : 1.0d - fy) * (dz == 1 ? fz : 1.0d - fz);
            long hash = css.mix(css.mix(css.mix(seed + x0 + dx) + y0 + dy) + z0 + dz);
            total += weight * ((hash >>> 11) * 0x1.0p-52 - 1.0d);
        }
        return total;
    }

    private static double smooth(double t) {
        return t * t * (3.0d - 2.0d * t);
    }

    public static class a {
        final int firstOctave;
        final double[] amplitudes;

        public a(int firstOctave, double firstAmplitude, double... amplitudes) {
            this.firstOctave = firstOctave;
            this.amplitudes = new double[amplitudes.length + 1];
            this.amplitudes[0] = firstAmplitude;
            System.arraycopy(amplitudes, 0, this.amplitudes, 1, amplitudes.length);
        }
    }
}
