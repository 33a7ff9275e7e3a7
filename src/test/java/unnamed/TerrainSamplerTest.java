/*
 * Checks TerrainSampler through the same factories Example uses, with seed 42 and the standard
 * generator unless a test says otherwise. The tests cover several points: climate samples are
 * fixed by the seed, legacy cave density is zero, and the static debug switches override
 * continentalness and erosion. They also check that cell parameters come from island noise or the
 * shaper, and they test the surface search, base noise, ore source, aquifer setup, climate lookup,
 * scale bands and amplified mode. The context helper puts the enabled aquifer of the chunk around
 * X, Z into a new context, as Example does before sampling.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import org.junit.jupiter.api.Test;

class TerrainSamplerTest {
    /**
     * X 100 and Z -50 are quarts 25 and -13, chunk start 96, -64 and cells 12, -8; the literals
     * below are these values.
     */
    private static final int X = 100;
    private static final int Z = -50;

    private static TerrainSampler sampler(long seed, boolean amplified) {
        return Example.create(seed, amplified, Example.settings(false, 1.0d, 0.0d), cte.a.STANDARD);
    }

    /** A context holding the enabled aquifer of the chunk around X, Z, as the example makes it. */
    private static csj context(TerrainSampler sampler) {
        csj ctx = new csj(sampler);
        ctx.b(sampler.makeNoiseChunk(ctx, 96, -64, 12, -8, Example.PICKER, true));
        return ctx;
    }

    @Test
    void sampleIsSeededAndLegacyWarpIsZero() {
        float[] first = sampler(42, false).sample(25, 0, -13).values();
        assertArrayEquals(first, sampler(42, false).sample(25, 0, -13).values());
        // Another seed has to change at least one of the values.
        assertFalse(Arrays.equals(first, sampler(43, false).sample(25, 0, -13).values()));
        TerrainSampler legacy = Example.create(42, false, Example.settings(false, 1.0d, 0.0d), cte.a.LEGACY);
        // Checks 17 points from -300 to 292, each sampled at (i, 2i, -i).
        for (int i = -300; i < 300; i += 37) {
            assertEquals(0.0d, legacy.sampleCaveDensity(i, 2 * i, -i));
        }
    }

    @Test
    void debugModesOverrideContinentalnessAndErosion() {
        TerrainSampler sampler = sampler(42, false);
        try {
            ab.aj = true;
            assertEquals(0.0d, sampler.sampleContinentalness(0.0d, 0.0d, 17.0d));
            assertEquals(0.0d, sampler.sampleErosion(17.0d, 0.0d, 0.0d));
            // ab.a(512, 0) holds because floorDiv(512, 512) + floorDiv(0, 512) = 1 is odd.
            ab.ai = true;
            assertTrue(ab.a(512, 0));
            assertEquals(-1.0d, sampler.sampleContinentalness(128.0d, 0.0d, 0.0d));
            assertEquals(-1.0d, sampler.sampleErosion(128.0d, 0.0d, 0.0d));
        } finally {
            ab.ai = false;
            ab.aj = false;
        }
    }

    @Test
    void createCellParamsUsesIslandNoiseOrShaper() {
        TerrainSampler islands = Example.create(42, false, Example.settings(true, 1.0d, 0.0d), cte.a.STANDARD);
        boolean positive = false;
        boolean negative = false;
        // Tries at most 79 columns, 256 blocks apart, and stops once the island noise has given
        // both a positive and a non-positive offset.
        for (int x = 0; x < 20000 && !(positive && negative); x += 256) {
            csz params = islands.createCellParams(x, 0, 0.1f, 0.2f, 0.3f);
            assertEquals(params.a() > 0.0d ? 1.0d / 512.0d : 1.0d / 128.0d, params.b());
            assertEquals(0.0d, params.c());
            positive |= params.a() > 0.0d;
            negative |= params.a() <= 0.0d;
        }
        assertTrue(positive && negative);
        csz params = sampler(42, false).createCellParams(0, 0, 0.1f, 0.2f, 0.3f);
        cap shaper = new cap();
        // The shaper takes its last two values in the other order from createCellParams, so 0.2
        // and 0.3 trade places here.
        cap.a point = shaper.a(0.1f, 0.3f, 0.2f);
        assertEquals(new csz(shaper.a(point), shaper.b(point), shaper.c(point)), params);
    }

    @Test
    void findSurfaceYGivesACellOrNothing() {
        TerrainSampler sampler = sampler(42, false);
        int surface = sampler.findSurfaceY(X, Z, new csj(sampler).f(gw.a(X), gw.a(Z)));
        // Surfaces fall on whole 8-block cells; Java's % also gives 0 for negative multiples, so
        // the check holds below zero too.
        assertEquals(0, surface % 8);
        assertTrue(surface >= -64 && surface <= 320);
        // These depth settings are expected to leave the column without a surface, which
        // findSurfaceY reports as Integer.MAX_VALUE.
        TerrainSampler flat = Example.create(42, false, Example.settings(false, 0.0d, -0.030078125d), cte.a.STANDARD);
        assertEquals(Integer.MAX_VALUE, flat.findSurfaceY(X, Z, new csj(flat).f(gw.a(X), gw.a(Z))));
    }

    @Test
    void createBaseNoiseIsFluidHighAndSolidDeep() {
        TerrainSampler sampler = sampler(42, false);
        csj ctx = context(sampler);
        csj.a baseNoise = sampler.createBaseNoise(ctx, (x, y, z) -> 0.0d, true);
        // The sources read the context's position, so it is set before every sample; 304 is above
        // sea level, where the picker gives air.
        ctx.b(X, 304, Z);
        assertEquals(new cnf("air"), baseNoise.a(X, 304, Z));
        ctx.b(X, -64, Z);
        // Null stands for solid, the aquifer's answer where the density is positive.
        assertNull(baseNoise.a(X, -64, Z));
    }

    @Test
    void createOreSourceKeepsEachOreInItsBand() {
        TerrainSampler sampler = sampler(42, false);
        csj ctx = context(sampler);
        csj.a oreSource = sampler.createOreSource(ctx, true);
        csj.a disabled = sampler.createOreSource(ctx, false);
        // Each set holds the ore, its deepslate form and the filler of one metal.
        Set<cnf> copper = Set.of(ccc.oU.n(), ccc.qk.n(), ccc.c_3.n());
        Set<cnf> iron = Set.of(ccc.I.n(), ccc.qj.n(), ccc.oL.n());
        int found = 0;
        for (int x = 0; x < 64; x++) {
            // Steps of 2 across -64..56 reach past the accepted -60..50 band on both sides, so ore
            // found outside it would fail the test.
            for (int y = -64; y <= 56; y += 2) {
                ctx.b(x, y, Z);
                cnf state = oreSource.a(x, y, Z);
                if (state == null) {
                    continue;
                }
                found++;
                assertTrue(y >= -60 && y <= 50);
                assertTrue((y >= 0 ? copper : iron).contains(state), state + " at y " + y);
                assertNull(disabled.a(x, y, Z));
            }
        }
        assertTrue(found > 0);
    }

    @Test
    void makeNoiseChunkHandsOnChunkAndStart() {
        TerrainSampler sampler = sampler(42, false);
        csj ctx = new csj(sampler);
        assertNull(sampler.makeNoiseChunk(ctx, X, Z, 12, -7, Example.PICKER, false).chunk);
        crt aquifer = sampler.makeNoiseChunk(ctx, X, Z, 12, -7, Example.PICKER, true);
        // ha.a shifts right by 4: 100 >> 4 = 6 and -50 >> 4 = -4.
        assertEquals(new byh(ha.a(X), ha.a(Z)), aquifer.chunk);
        // The start is the cell index times the cell width, not the block passed in: 12 * 8 = 96
        // and -7 * 8 = -56.
        assertEquals(96, aquifer.startX);
        assertEquals(-56, aquifer.startZ);
    }

    @Test
    void lookupReturnsAnEntryOfTheList() {
        String name = sampler(42, false).a().a(25, 0, -13).name();
        assertTrue(new cao().a().stream().anyMatch(entry -> entry.name().equals(name)));
    }

    @Test
    void scaleTableBandEdgesAreExclusive() {
        double[] edgesA = {-0.75d, -0.5d, 0.5d, 0.75d};
        double[] scalesA = {0.5d, 0.75d, 1.0d, 2.0d, 3.0d};
        for (int i = 0; i < edgesA.length; i++) {
            // A value just below an edge gives the lower band's scale and the edge itself gives
            // the next one, so each band includes its lower edge: nextDown(-0.75) gives 0.5 and
            // -0.75 gives 0.75.
            assertEquals(scalesA[i], TerrainSampler.ScaleTable.selectScaleA(Math.nextDown(edgesA[i])));
            assertEquals(scalesA[i + 1], TerrainSampler.ScaleTable.selectScaleA(edgesA[i]));
        }
        double[] edgesB = {-0.5d, 0.0d, 0.5d};
        double[] scalesB = {0.75d, 1.0d, 1.5d, 2.0d};
        for (int i = 0; i < edgesB.length; i++) {
            assertEquals(scalesB[i], TerrainSampler.ScaleTable.selectScaleB(Math.nextDown(edgesB[i])));
            assertEquals(scalesB[i + 1], TerrainSampler.ScaleTable.selectScaleB(edgesB[i]));
        }
    }

    @Test
    void amplifiedChangesSomeStateInAColumn() {
        TerrainSampler plain = sampler(42, false);
        TerrainSampler amplified = sampler(42, true);
        csj plainCtx = context(plain);
        csj amplifiedCtx = context(amplified);
        csj.a plainNoise = plain.createBaseNoise(plainCtx, (x, y, z) -> 0.0d, true);
        csj.a amplifiedNoise = amplified.createBaseNoise(amplifiedCtx, (x, y, z) -> 0.0d, true);
        int x = 175;
        boolean changed = false;
        // Stops at the first y where the two columns differ; one difference is enough.
        for (int y = -64; y < 320 && !changed; y++) {
            plainCtx.b(x, y, Z);
            amplifiedCtx.b(x, y, Z);
            changed = !Objects.equals(plainNoise.a(x, y, Z), amplifiedNoise.a(x, y, Z));
        }
        assertTrue(changed);
    }
}
