/*
 * Plays the host game's part: builds settings, the noise registry and a TerrainSampler, then
 * prints what each of its jobs gives for one column. Usage: Example <seed> <x> <z> [legacy]
 * [amplified] [islands] [squares] [stripes].
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class Example {
    static final int BASE_HEIGHT = -64;
    static final int HEIGHT = 384;
    /**
     * Serves as the cell width for chunk start indices and also splits HEIGHT into 384 / 8 = 48
     * vertical cells.
     */
    static final int CELL_WIDTH = 8;
    static final int SEA_LEVEL = 63;
    /** Water below sea level and air above, as the host's fluid picker gives. */
    static final crt.a PICKER = (x, y, z) -> new cnf(y < SEA_LEVEL ? "water" : "air");

    static csn settings(boolean islands, double depthScale, double depthBias) {
        // Arguments follow the csn record order: island switch, base height, height, terrain noise
        // (first octave -4, amplitudes 1 and 0.5), top slide toward -10 over 3 cells, bottom slide
        // toward 0.1 over 3 cells, then depth scale and bias.
        return new csn(islands, BASE_HEIGHT, HEIGHT, new dgp.a(-4, 1.0d, 0.5d), new csn.a(-10.0d, 3), new csn.a(0.1d, 3), depthScale, depthBias);
    }

    static TerrainSampler create(long seed, boolean amplified, csn settings, cte.a generatorType) {
        // The seed goes in twice, once cut to int and once as the full long; csp.b() supplies a
        // parameter set for every noise key.
        return new TerrainSampler((int) seed, CELL_WIDTH, HEIGHT / CELL_WIDTH, settings, amplified, seed, csp.b(), generatorType);
    }

    public static void main(String[] args) {
        long seed;
        int x;
        int z;
        try {
            seed = Long.parseLong(args[0]);
            x = Integer.parseInt(args[1]);
            z = Integer.parseInt(args[2]);
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            System.err.println("usage: Example <seed> <x> <z> [legacy] [amplified] [islands] [squares] [stripes]");
            System.exit(2);
            // Needed after System.exit so the compiler sees seed, x and z as definitely assigned
            // below.
            return;
        }
        List<String> words = Arrays.asList(args);
        ab.ai = words.contains("squares");
        ab.aj = words.contains("stripes");
        cte.a generatorType = words.contains("legacy") ? cte.a.LEGACY : cte.a.STANDARD;
        TerrainSampler sampler = create(seed, words.contains("amplified"), settings(words.contains("islands"), 1.0d, 0.0d), generatorType);
        csj ctx = new csj(sampler);

        // x >> 2 floors to quarter coordinates, so x 100 and z -50 give 25 and -13.
        System.out.println("climate " + sampler.sample(x >> 2, 0, z >> 2) + " -> " + sampler.a().a(x >> 2, 0, z >> 2).name());
        csz params = ctx.f(gw.a(x), gw.a(z));
        System.out.println("cell params " + params + ", surface y " + sampler.findSurfaceY(x, z, params));
        // x & -16 clears the low four bits, rounding down to the chunk's first block: 100 gives 96
        // and -50 gives -64.
        int startX = x & -16;
        int startZ = z & -16;
        // floorDiv by CELL_WIDTH turns those starts into cell indices, 96 into 12 and -64 into -8.
        crt aquifer = sampler.makeNoiseChunk(ctx, startX, startZ, ahw.a(startX, CELL_WIDTH), ahw.a(startZ, CELL_WIDTH), PICKER, true);
        ctx.b(aquifer);
        System.out.println(aquifer);
        csj.a baseNoise = sampler.createBaseNoise(ctx, (nx, ny, nz) -> 0.0d, true);
        csj.a oreSource = sampler.createOreSource(ctx, true);
        // Walks down in 16-block steps from 304 to -64, 24 samples in all.
        for (int y = BASE_HEIGHT + HEIGHT - 16; y >= BASE_HEIGHT; y -= 16) {
            ctx.b(x, y, z);
            cnf state = baseNoise.a(x, y, z);
            // A state means fluid or air at this block; null stands for solid, and only then is
            // the ore source asked.
            if (state != null) {
                System.out.println("y " + y + ": " + state);
            } else {
                cnf ore = oreSource.a(x, y, z);
                System.out.println("y " + y + ": solid, ore " + (ore == null ? "none" : ore));
            }
        }
        System.out.println("depth layer draw " + sampler.getDepthLayer().a(x, 0, z).nextFloat());
    }
}
