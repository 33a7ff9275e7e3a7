/*
 * Builds a fixed set of seeded noise fields once, in the constructor, and combines them into
 * terrain density, climate samples, aquifer-shaped base density and ore choices. computeDensity is
 * the core. It adds a linear depth term from y to a noise value. The sum is either kept within ±64
 * or, when the amplified flag is true, bounded by vein, height-bias, plateau and cave-mask terms,
 * and then passed through two adjusters taken from the settings. sample warps x and z with one
 * noise, reads continentalness, erosion and ridges at the warped point, and forwards them to
 * createSample. createBaseNoise and createOreSource return per-position functions that read
 * sources instantiated from a caller's context, and findSurfaceY scans cells from the top with a
 * fixed noise value.
 */
package unnamed;

import java.util.List;
import java.util.stream.Stream;

import javax.annotation.Nullable;

public class TerrainSampler implements cak.f {
    /**
     * Step functions that turn a noise value into a coordinate scale for the vein terms. Both only
     * rise as the input rises, and every result is at least 0.5, so sampleDivided never divides by
     * zero when fed from here.
     */
    static final class ScaleTable {
        private ScaleTable() {}

        /**
         * Five bands with the bounds checked lowest first, so each upper bound is exclusive. For
         * example, -0.6 falls in [-0.75, -0.5) and returns 0.75, and exactly 0.5 skips the third
         * band and returns 2.0.
         */
        static double selectScaleA(double value) {
            if (value < -0.75d) {
                return 0.5d;
            }
            if (value < -0.5d) {
                return 0.75d;
            }
            if (value < 0.5d) {
                return 1.0d;
            }
            if (value < 0.75d) {
                return 2.0d;
            }
            return 3.0d;
        }

        /**
         * Four bands with exclusive upper bounds: -0.6 returns 0.75, 0.2 returns 1.5, and exactly
         * 0.0 also returns 1.5.
         */
        static double selectScaleB(double value) {
            if (value < -0.5d) {
                return 0.75d;
            }
            if (value < 0.0d) {
                return 1.0d;
            }
            if (value < 0.5d) {
                return 1.5d;
            }
            return 2.0d;
        }
    }

    private final int cellWidth;
    private final int cellHeight;
    private final csn settings;
    /**
     * depthScale and depthBias come from the settings and define the linear term in depthToHeight.
     * computeDensity also tests this exact pair against fixed values to switch that term off.
     */
    private final double depthScale;
    private final double depthBias;
    /**
     * Cell index derived from the settings' base height and the cell width. applyTerrainShape and
     * findSurfaceY count cells relative to it, and computeVeinB uses it as the low end of a noise
     * range.
     */
    private final int baseY;
    private final cap shaper = new cap();
    private final boolean amplified;
    /**
     * Per-context source of the raw density. Given a factory, it wraps sampleDensity and passes in
     * parameters fetched from that factory; createBaseNoise instantiates it for each context.
     */
    private final csj.c densityRouter;
    private final dgm terrainNoise;
    /**
     * Set only when settings.a() is true. When present, createCellParams derives its parameters
     * from this noise instead of from the shaper.
     */
    @Nullable
    private final dgs islandNoise;
    private final dgp pillarNoise;
    private final dgp temperatureNoise;
    private final dgp humidityNoise;
    private final dgp contourNoise;
    private final dgp erosionShapeNoise;
    private final dgp plateauNoise;
    private final dgp caveSelectorNoise;
    private final dgp caveMinNoise;
    private final dgp caveMaxNoise;
    private final dgp veinSideNoise;
    private final dgp ridgeClampNoise;
    private final dgp veinToggleNoise;
    private final dgp veinThresholdNoise;
    private final dgp veinGapA;
    private final dgp veinGapB;
    private final dgp veinNoise;
    private final dgp veinLimitNoise;
    private final dgp veinGradientNoise;
    private final dgp veinDensityNoise;
    private final dgp heightBiasNoise;
    private final dgp offsetNoise;
    private final dgp rangeNoiseA;
    private final dgp rangeNoiseB;
    private final dgp continentalnessNoise;
    private final dgp erosionNoise;
    private final dgp ridgeNoise;
    private final dgp caveDensityNoise;
    private final dgp veinSpreadNoise;
    private final csj.c oreRegionNoiseA;
    private final csj.c oreRegionNoiseB;
    private final csj.c oreRegionNoiseC;
    private final csj.c aquiferNoiseA;
    private final csj.c aquiferNoiseB;
    private final csj.c aquiferNoiseC;
    private final csj.c aquiferNoiseD;
    private final css aquiferLayer;
    private final css oreLayer;
    private final css depthLayer;
    private final List<cak.d> biomeList;

    /**
     * Every noise field is set here and never reassigned. For the LEGACY generator type, the
     * terrain, range and cave-density noises are built from randoms seeded directly from seed.
     * Other types draw those four from the shared noiseGroup and the registry, and all remaining
     * noises come from noiseGroup in both cases.
     */
    public TerrainSampler(int noiseSeed, int cellWidth, int cellHeight, csn settings, boolean amplified, long seed, gx<dgp.a> registry, cte.a generatorType) {
        this.biomeList = new cao().a();
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.settings = settings;
        this.depthScale = settings.j();
        this.depthBias = settings.k();
        int baseHeight = settings.c();
        this.baseY = ahw.a(baseHeight, cellWidth);
        this.amplified = amplified;
        // The lambda captures this, so sampleDensity reads the instance's fields at sampling time.
        // The unconverted x and z go to sampleDensity, and only the parameter lookup sees them
        // through gw.a.
        this.densityRouter = factory -> {
            return factory.a((x, y, z) -> {
                return sampleDensity(x, y, z, factory.f(gw.a(x), gw.a(z)));
            });
        };
        // A fixed call on the random comes before the noise is built, so this noise depends on
        // that call as well as on the seed.
        if (settings.a()) {
            cst random = generatorType.a(seed);
            random.b(17292);
            this.islandNoise = new dgs(random);
        } else {
            this.islandNoise = null;
        }
        // Vertical span covering every OreType. With COPPER at 0..50 and IRON at -60..-8, this
        // gives -60..50; the baseHeight fallback would apply only if the enum had no constants.
        int oreMinY = Stream.of(OreType.values()).mapToInt(o -> o.minY).min().orElse(baseHeight);
        int oreMaxY = Stream.of(OreType.values()).mapToInt(o -> o.maxY).max().orElse(baseHeight);
        float stretch = 4.0f;
        double stretchRatio = 2.6666666666666665d;
        // The aquifer noises are active from four above the base height up to the base height plus
        // settings.d().
        int aquiferMinY = baseHeight + 4;
        int aquiferMaxY = baseHeight + settings.d();
        css noiseGroup = generatorType.a(seed).b();
        // Only these four noises differ by generator type. The shared noiseGroup is created before
        // the branch, so both paths reuse it for everything else.
        if (generatorType != cte.a.LEGACY) {
            this.terrainNoise = new dgm(noiseGroup.a("terrain"), settings.e(), noiseSeed, cellWidth);
            this.rangeNoiseA = csp.a(registry, noiseGroup, csp.a);
            this.rangeNoiseB = csp.a(registry, noiseGroup, csp.b);
            this.caveDensityNoise = csp.a(registry, noiseGroup, csp.f);
        } else {
            generatorType.a(seed);
            this.terrainNoise = new dgm(generatorType.a(seed), settings.e(), noiseSeed, cellWidth);
            this.rangeNoiseA = dgp.a(generatorType.a(seed), new dgp.a(-7, 1.0d, 1.0d));
            this.rangeNoiseB = dgp.a(generatorType.a(seed + 1), new dgp.a(-7, 1.0d, 1.0d));
            this.caveDensityNoise = dgp.b(noiseGroup.a(csp.f.a()), new dgp.a(0, 0.0d, new double[0]));
        }
        this.aquiferLayer = noiseGroup.a("aquifer").b();
        this.oreLayer = noiseGroup.a("ore").b();
        this.depthLayer = noiseGroup.a("depth_based_layer").b();
        this.temperatureNoise = csp.a(registry, noiseGroup, csp.g);
        this.humidityNoise = csp.a(registry, noiseGroup, csp.h);
        this.erosionShapeNoise = csp.a(registry, noiseGroup, csp.i);
        this.contourNoise = csp.a(registry, noiseGroup, csp.j);
        this.caveSelectorNoise = csp.a(registry, noiseGroup, csp.k);
        this.caveMinNoise = csp.a(registry, noiseGroup, csp.l);
        this.caveMaxNoise = csp.a(registry, noiseGroup, csp.m);
        this.veinSideNoise = csp.a(registry, noiseGroup, csp.n);
        this.ridgeClampNoise = csp.a(registry, noiseGroup, csp.o);
        this.veinToggleNoise = csp.a(registry, noiseGroup, csp.p);
        this.veinThresholdNoise = csp.a(registry, noiseGroup, csp.q);
        this.veinGapA = csp.a(registry, noiseGroup, csp.r);
        this.veinGapB = csp.a(registry, noiseGroup, csp.s);
        this.veinNoise = csp.a(registry, noiseGroup, csp.t);
        this.veinLimitNoise = csp.a(registry, noiseGroup, csp.u);
        this.veinGradientNoise = csp.a(registry, noiseGroup, csp.v);
        this.veinDensityNoise = csp.a(registry, noiseGroup, csp.w);
        this.heightBiasNoise = csp.a(registry, noiseGroup, csp.x);
        this.plateauNoise = csp.a(registry, noiseGroup, csp.y);
        this.offsetNoise = csp.a(registry, noiseGroup, csp.z);
        this.continentalnessNoise = csp.a(registry, noiseGroup, csp.c);
        this.erosionNoise = csp.a(registry, noiseGroup, csp.d);
        this.ridgeNoise = csp.a(registry, noiseGroup, csp.e);
        // The ore noises read zero outside -60..50. The first is scaled by 1.5 and the two ridge
        // noises by 4.
        this.oreRegionNoiseA = boundedNoise(csp.a(registry, noiseGroup, csp.A), oreMinY, oreMaxY, 0, 1.5d);
        this.oreRegionNoiseB = boundedNoise(csp.a(registry, noiseGroup, csp.B), oreMinY, oreMaxY, 0, stretch);
        this.oreRegionNoiseC = boundedNoise(csp.a(registry, noiseGroup, csp.C), oreMinY, oreMaxY, 0, stretch);
        this.veinSpreadNoise = csp.a(registry, noiseGroup, csp.D);
        // Outside its band the first aquifer noise returns -1, which keeps the gate test in
        // createBaseNoise failing there; the other three return 0.
        this.aquiferNoiseA = boundedNoise(csp.a(registry, noiseGroup, csp.E), aquiferMinY, aquiferMaxY, -1, 1.0d);
        this.aquiferNoiseB = boundedNoise(csp.a(registry, noiseGroup, csp.F), aquiferMinY, aquiferMaxY, 0, 1.0d);
        this.aquiferNoiseC = boundedNoise(csp.a(registry, noiseGroup, csp.G), aquiferMinY, aquiferMaxY, 0, stretchRatio);
        this.aquiferNoiseD = boundedNoise(csp.a(registry, noiseGroup, csp.H), aquiferMinY, aquiferMaxY, 0, stretchRatio);
        this.pillarNoise = csp.a(registry, noiseGroup, csp.I);
    }

    /**
     * Wraps a noise so that any y outside [minY, maxY] yields the constant outside. Inside, it
     * samples with all three coordinates multiplied by scale: with scale 4, the point (1, 10, 2)
     * reads the noise at (4, 40, 8). Both bounds are inclusive.
     */
    private static csj.c boundedNoise(dgp noise, int minY, int maxY, int outside, double scale) {
        csj.d scaledFn = (x, y, z) -> {
            return (y > maxY || y < minY) ? outside : noise.a(x * scale, y * scale, z * scale);
        };
        return ctx -> ctx.a(scaledFn);
    }

    /**
     * Used by densityRouter. It adds the terrain noise at the point and runs the full density
     * path, always applying the pillar term and skipping the masking block unless amplified is
     * true.
     */
    private double sampleDensity(int x, int y, int z, csz params) {
        double baseNoise = terrainNoise.calculateNoise(x, y, z);
        return computeDensity(x, y, z, params, baseNoise, !this.amplified, true);
    }

    /**
     * The result always ends within [-64, 64]. The depth term and baseNoise are summed first, and
     * then a threshold, an upper limit and a lower limit are chosen. The threshold is cut to the
     * upper limit and then raised to the lower one, so when the lower limit exceeds the upper, the
     * lower wins.
     */
    private double computeDensity(int x, int y, int z, csz params, double baseNoise, boolean skipBlend, boolean usePillar) {
        double depthDensity;
        // This is an exact floating-point comparison. Only this precise pair of settings switches
        // the depth term off; any other pair, however close, takes the else branch.
        if (this.depthScale == 0.0d && this.depthBias == -0.030078125d) {
            depthDensity = 0.0d;
        } else {
            // depthInfluence is zero when the pillar term is off, as in findSurfaceY, or when the
            // params' scale is zero.
            double depthInfluence = usePillar ? pillarScale(params.c(), x, z) : 0.0d;
            double normalizedDepth = depthToHeight(y);
            double offsetDepth = (normalizedDepth + params.a() + depthInfluence) * params.b();
            // Positive values are quadrupled and negative ones are kept, so an offsetDepth of 0.5
            // becomes 2.0 while -0.5 stays -0.5.
            depthDensity = offsetDepth * (offsetDepth > 0.0d ? 4 : 1);
        }
        double baseDensity = depthDensity + baseNoise;
        double thresholdDensity;
        double upperLimit;
        double lowerLimit;
        // Limits of ±64 leave a sum inside that range unchanged. A sum already below -64 never
        // pays for the noise lookups in the other branch.
        if (skipBlend || baseDensity < -64.0d) {
            thresholdDensity = baseDensity;
            upperLimit = 64.0d;
            lowerLimit = -64.0d;
        } else {
            // Example: a baseDensity of 1.0 gives -0.5625, which counts as dense. The raw sum is
            // then kept, with an upper limit of five times baseDepth.
            double densityAfterThresholdBlend = baseDensity - 1.5625d;
            boolean dense = densityAfterThresholdBlend < 0.0d;
            double heightBias = computeHeightBias(x, y, z);
            double veinGate = computeVeinGate(x, y, z);
            double veinA = computeVeinA(x, y, z);
            // baseDepth takes the smaller of the height bias and the computeVeinA result plus the
            // vein gate. Both branches below use it as an upper limit.
            double baseDepth = Math.min(heightBias, veinA + veinGate);
            if (dense) {
                thresholdDensity = baseDensity;
                upperLimit = baseDepth * 5.0d;
                lowerLimit = -64.0d;
            } else {
                double plateauNudge = computePlateau(x, y, z);
                // A plateau value above 64 pins the threshold at 64 and skips the offset-noise
                // lookup.
                if (plateauNudge > 64.0d) {
                    thresholdDensity = 64.0d;
                } else {
                    double depthOffset = offsetNoise.a(x, y / 1.5d, z);
                    // The threshold combines the offset noise, shifted by 0.27 and passed through
                    // ahw.a with bounds -1 and 1, with an ahw.b term built from
                    // densityAfterThresholdBlend times 1.28.
                    double depthOffsetProcessed = ahw.a(depthOffset + 0.27d, -1.0d, 1.0d) + ahw.b(0.5d, 0.0d, densityAfterThresholdBlend * 1.28d);
                    thresholdDensity = depthOffsetProcessed + plateauNudge;
                }
                double veinB = computeVeinB(x, y, z);
                upperLimit = Math.min(baseDepth, veinB + veinGate);
                // computeCaveMask returns either a value above 0.03 or negative infinity. Outside
                // cave regions the lower limit therefore has no effect, and inside them it can
                // override the upper limit.
                lowerLimit = computeCaveMask(x, y, z);
            }
        }
        double density = Math.max(Math.min(thresholdDensity, upperLimit), lowerLimit);
        // Integer division turns y into a cell index before the settings' adjusters see it, so
        // every y from 0 to cellWidth minus one shares index 0.
        density = applyTerrainShape(density, y / this.cellWidth);
        density = ahw.a(density, -64.0d, 64.0d);
        return density;
    }

    /**
     * Scales the pillar noise, sampled at y 0 with x and z stretched by 1500, unevenly. With scale
     * 2, a noise of 0.4 gives 0.8 but -0.4 gives -0.4, so negative values get half the weight.
     */
    private double pillarScale(double scale, double x, double z) {
        if (scale == 0.0d) {
            return 0.0d;
        }
        float frequency = 1500.0f;
        double pillarValue = this.pillarNoise.a(x * frequency, 0.0d, z * frequency);
        return pillarValue > 0.0d ? scale * pillarValue : (scale / 2.0d) * pillarValue;
    }

    /**
     * Linear in depth: the fraction is 1 at depth 0 and 0 at depth 128. With depthScale 1 and
     * depthBias 0, depth 64 gives 0.5, and depths past 128 give negative fractions.
     */
    private double depthToHeight(double depth) {
        double fraction = 1.0d - depth / 128.0d;
        return (fraction * this.depthScale) + this.depthBias;
    }

    /**
     * The first adjuster receives the cells remaining below cellHeight, and the second receives
     * the cells above baseY. The second works on the first's output, so their order matters.
     */
    private double applyTerrainShape(double density, int cellY) {
        int actualY = cellY - this.baseY;
        double adjustedDensity = this.settings.f().a(density, this.cellHeight - actualY);
        return this.settings.g().a(adjustedDensity, actualY);
    }

    /**
     * Instantiates all sources for one context up front and returns a per-position function that
     * reads them without passing coordinates. When aquifers is false the gate is the constant -1,
     * so the ridge step never runs and the other three constants are never read.
     */
    protected csj.a createBaseNoise(csj ctx, csj.d noise, boolean aquifers) {
        csj.f initialSource = this.densityRouter.instantiate(ctx);
        csj.f gateSource = aquifers ? this.aquiferNoiseA.instantiate(ctx) : () -> {
            return -1.0d;
        };
        csj.f widthSource = aquifers ? this.aquiferNoiseB.instantiate(ctx) : () -> {
            return 0.0d;
        };
        csj.f firstRidgeSource = aquifers ? this.aquiferNoiseC.instantiate(ctx) : () -> {
            return 0.0d;
        };
        csj.f secondRidgeSource = aquifers ? this.aquiferNoiseD.instantiate(ctx) : () -> {
            return 0.0d;
        };
        return (x, y, z) -> {
            double initial = initialSource.sample();
            double shaped = ahw.a(initial * 0.64d, -1.0d, 1.0d);
            // The cubic step maps 1.0 to 0.5 - 1/24, about 0.458, and 0.5 to 0.25 - 0.125/24,
            // about 0.245.
            shaped = (shaped / 2.0d) - ((shaped * shaped) * shaped) / 24.0d;
            // Ridge carving applies only where the gate source is non-negative. There, the shaped
            // value is capped by the larger of two ridge distances, each computed as |1.5 *
            // sample| minus a width taken from widthSource.
            if (gateSource.sample() >= 0.0d) {
                double width = ahw.a(widthSource.sample(), -1.0d, 1.0d, 0.05d, 0.1d);
                double ridgeA = Math.abs(1.5d * firstRidgeSource.sample()) - width;
                double ridgeB = Math.abs(1.5d * secondRidgeSource.sample()) - width;
                double ridge = Math.max(ridgeA, ridgeB);
                shaped = Math.min(shaped, ridge);
            }
            double density = shaped + noise.calculateNoise(x, y, z);
            // The context receives the unshaped initial value along with the final density.
            return ctx.c().a(x, y, z, initial, density);
        };
    }

    /**
     * Returns a per-position function that yields an ore state, a deepslate ore state, a filler
     * state or null. The checks run in a fixed order: ore type and height, a random skip, the two
     * ridge samples, then richness. Every nextFloat call draws from the one random fetched per
     * position, so reordering the checks changes which state a position gets.
     */
    protected csj.a createOreSource(csj ctx, boolean oreEnabled) {
        if (!oreEnabled) {
            return (x, y, z) -> {
                return null;
            };
        }
        csj.f regionSource = this.oreRegionNoiseA.instantiate(ctx);
        csj.f ridgeSourceA = this.oreRegionNoiseB.instantiate(ctx);
        csj.f ridgeSourceB = this.oreRegionNoiseC.instantiate(ctx);
        return (x, y, z) -> {
            cst random = this.oreLayer.a(x, y, z);
            double regionValue = regionSource.sample();
            OreType ore = pickOre(regionValue, y);
            if (ore == null) {
                return null;
            }
            // A draw above 0.7 returns null before either ridge source is read.
            if (random.nextFloat() > keepChance) {
                return null;
            }
            // Both ridge samples must lie strictly within ±0.08 of zero.
            if (!isWithinCenter(ridgeSourceA.sample(), ridgeSourceB.sample())) {
                return null;
            }
            // Richness comes from the magnitude of the region value, passed through ahw.a with the
            // ranges 0.4..0.6 and 0.1..0.3.
            double richness = ahw.a(Math.abs(regionValue), minOreNoise, highThreshold, lowChance, highChance);
            // A draw below richness, together with spread noise above -0.3, yields ore, and a
            // further draw below 0.02 picks the deepslate variant. Otherwise the filler state is
            // returned.
            if (random.nextFloat() < richness && this.veinSpreadNoise.a(x, y, z) > veinLimit) {
                return random.nextFloat() < rareChance ? ore.deepslateOreState : ore.oreState;
            }
            return ore.fillerState;
        };
    }

    /**
     * Scans from the top cell down to baseY inclusive, which is cellHeight + 1 cells. Each cell is
     * evaluated with computeDensity using a fixed noise value of -0.703125, no masking and no
     * pillar term, and the block y of the first cell whose density exceeds 0.390625 is returned.
     */
    protected int findSurfaceY(int x, int z, csz params) {
        for (int cellY = this.baseY + this.cellHeight; cellY >= this.baseY; cellY--) {
            int blockY = cellY * this.cellWidth;
            double noiseOffset = -0.703125d;
            double density = computeDensity(x, blockY, z, params, noiseOffset, true, false);
            if (density > 0.390625d) {
                return blockY;
            }
        }
        // Integer.MAX_VALUE means no cell in the scanned range passed the threshold.
        return Integer.MAX_VALUE;
    }

    /**
     * With aquifers off, only the routers are used. Otherwise the start coordinates are converted
     * through ha.a, the cell coordinates are multiplied by cellWidth, and four noises, the aquifer
     * layer and this sampler are handed on.
     */
    protected crt makeNoiseChunk(csj ctx, int startX, int startZ, int cellX, int cellZ, crt.a routers, boolean aquiferEnabled) {
        if (!aquiferEnabled) {
            return crt.a(routers);
        }
        int chunkX = ha.a(startX);
        int chunkZ = ha.a(startZ);
        int blockX = cellX * this.cellWidth;
        int blockZ = cellZ * this.cellWidth;
        return crt.a(ctx, new byh(chunkX, chunkZ), this.temperatureNoise, this.humidityNoise, this.contourNoise, this.erosionShapeNoise, this.aquiferLayer, this, blockX, blockZ, routers);
    }

    /**
     * Warps x and z by separate samples of the cave-density noise; the second sample permutes its
     * arguments, so the two offsets differ. Continentalness, erosion and ridges are then read at y
     * 0 of the warped point, and the shaper turns those three into an offset. Example: a raw noise
     * of 0.25 shifts a coordinate by 1.0.
     */
    @Override
    public cak.h sample(int x, int y, int z) {
        double shiftedX = x + sampleCaveDensity(x, 0, z);
        double shiftedZ = z + sampleCaveDensity(z, x, 0);
        float continentalness = (float) sampleContinentalness(shiftedX, 0.0d, shiftedZ);
        float erosion = (float) sampleErosion(shiftedX, 0.0d, shiftedZ);
        float ridges = (float) sampleRidges(shiftedX, 0.0d, shiftedZ);
        double offset = this.shaper.a(this.shaper.a(continentalness, erosion, ridges));
        return createSample(x, y, z, shiftedX, shiftedZ, continentalness, erosion, ridges, offset);
    }

    /**
     * Warps y with a third permutation of the cave-density noise. surfaceShape is added to the
     * depth term for the unwarped y, converted through gw.b, and the two range samples read only
     * their x and z arguments.
     */
    protected cak.h createSample(int x, int y, int z, double shiftedX, double shiftedZ, float continentalness, float erosion, float ridges, double surfaceShape) {
        double shiftedY = y + sampleCaveDensity(y, z, x);
        double depthValue = depthToHeight(gw.b(y)) + surfaceShape;
        return cak.a((float) sampleRangeA(shiftedX, shiftedY, shiftedZ), (float) sampleRangeB(shiftedX, shiftedY, shiftedZ), continentalness, erosion, (float) depthValue, ridges);
    }

    /**
     * With the optional dgs noise present, the offset is that noise at x/8, z/8 minus 8, where the
     * Java division truncates toward zero. The factor is then 1/512 for a positive offset and
     * 1/128 otherwise, with a zero third value. Without that noise, the shaper supplies all three
     * values.
     */
    public csz createCellParams(int x, int z, float continentalness, float ridges, float erosion) {
        if (this.islandNoise != null) {
            double offset = caq.a(this.islandNoise, x / 8, z / 8) - 8.0f;
            double factor;
            if (offset > 0.0d) {
                factor = 0.001953125d;
            } else {
                factor = 0.0078125d;
            }
            return new csz(offset, factor, 0.0d);
        }
        cap.a point = this.shaper.a(continentalness, erosion, ridges);
        return new csz(this.shaper.a(point), this.shaper.b(point), this.shaper.c(point));
    }

    /**
     * Pairs the biome list built in the constructor with this sampler.
     */
    @Override
    public gh a() {
        return cak.a(this.biomeList, this);
    }

    /**
     * Warp noise shared by sample and createSample, multiplied by 4.
     */
    public double sampleCaveDensity(int x, int y, int z) {
        return this.caveDensityNoise.a(x, y, z) * 4.0d;
    }

    /**
     * The y argument is ignored; the noise is always read at y 0.
     */
    public double sampleRangeA(double x, double y, double z) {
        return this.rangeNoiseA.a(x, 0.0d, z);
    }

    /**
     * The y argument is ignored here too; the noise is always read at y 0.
     */
    public double sampleRangeB(double x, double y, double z) {
        return this.rangeNoiseB.a(x, 0.0d, z);
    }

    /**
     * Three modes, with ab.ai checked first. When it is set, points that ab.a accepts at four
     * times the coordinates return -1, and the rest return a signed square of a value derived from
     * x/2048, so -0.5 becomes -0.25. When only ab.aj is set, a sine of x is returned; otherwise
     * the continentalness noise is used.
     */
    public double sampleContinentalness(double x, double y, double z) {
        if (ab.ai) {
            if (ab.a(((int) x) * 4, ((int) z) * 4)) {
                return -1.0d;
            }
            double value = (ahw.g(x / 2048.0d) * 2.0d) - 1.0d;
            return value * value * (value < 0.0d ? -1 : 1);
        } else if (ab.aj) {
            // The inner sine skews the wave. An x of 0 gives 0, and the result stays within [-1,
            // 1].
            double angle = x * 0.005d;
            return Math.sin(angle + (0.5d * Math.sin(angle)));
        } else {
            return this.continentalnessNoise.a(x, y, z);
        }
    }

    /**
     * Uses the same modes as sampleContinentalness, but the derived value uses z/256 and the sine
     * uses z.
     */
    public double sampleErosion(double x, double y, double z) {
        if (ab.ai) {
            if (ab.a(((int) x) * 4, ((int) z) * 4)) {
                return -1.0d;
            }
            double value = (ahw.g(z / 256.0d) * 2.0d) - 1.0d;
            return value * value * (value < 0.0d ? -1 : 1);
        } else if (ab.aj) {
            double angle = z * 0.005d;
            return Math.sin(angle + (0.5d * Math.sin(angle)));
        } else {
            return this.erosionNoise.a(x, y, z);
        }
    }

    public double sampleRidges(double x, double y, double z) {
        return this.ridgeNoise.a(x, y, z);
    }

    /**
     * Sums an offset noise, stretched less in y than in x and z, and an ahw.b term on a height
     * gradient. A y of -10 gives a gradient of 0, and a y of 30 gives 1.0.
     */
    private double computeHeightBias(int x, int y, int z) {
        double noise = 0.37d + this.heightBiasNoise.a(x * 0.75d, y * 0.5d, z * 0.75d);
        int offsetY = -10;
        double gradient = (y - offsetY) / 40.0d;
        return noise + ahw.b(0.3d, 0.0d, gradient);
    }

    /**
     * threshold comes from dgo.a with 0..2, and strength from dgo.a with 0..1.1, then cubed, so
     * 0.5 becomes 0.125. Example: strength 1.0, selector 0.5 and threshold 0.8 give 0.2, which
     * passes the 0.03 cutoff.
     */
    private double computeCaveMask(int x, int y, int z) {
        double threshold = dgo.a(this.caveMinNoise, x, y, z, 0.0d, 2.0d);
        double strength = dgo.a(this.caveMaxNoise, x, y, z, 0.0d, 1.1d);
        strength = Math.pow(strength, 3.0d);
        double value = this.caveSelectorNoise.a(x * 25.0d, y * 0.3d, z * 25.0d);
        value = strength * (value * 2.0d - threshold);
        return value > 0.03d ? value : Double.NEGATIVE_INFINITY;
    }

    /**
     * Samples with y stretched eightfold, then multiplies the ahw.m result by 4.
     */
    private double computePlateau(int x, int y, int z) {
        double noise = this.plateauNoise.a(x, y * 8, z);
        return ahw.m(noise) * 4.0d;
    }

    /**
     * Two gap noises are sampled at coordinates divided by a selector-chosen scale. Each gives
     * |scale * gap| minus a limit from dgo.a with 0.065..0.088, and the larger result goes through
     * clampUnit. Example: a selector of -0.6 picks 0.75, and a gap of 0.1 then gives 0.075 minus
     * the limit.
     */
    private double computeVeinA(int x, int y, int z) {
        double selector = this.veinNoise.a(x * 2, y, z * 2);
        double scale = ScaleTable.selectScaleB(selector);
        double limit = dgo.a(this.veinLimitNoise, x, y, z, 0.065d, 0.088d);
        double gapA = sampleDivided(this.veinGapA, x, y, z, scale);
        double distanceA = Math.abs(scale * gapA) - limit;
        double gapB = sampleDivided(this.veinGapB, x, y, z, scale);
        double distanceB = Math.abs(scale * gapB) - limit;
        return clampUnit(Math.max(distanceA, distanceB));
    }

    /**
     * Combines two distances. The side distance is |scale * side| minus 0.083 times a thickness
     * from 0.6..1.3. The height distance compares y/8 with a height drawn between baseY and 8: a
     * height of 2 at y 8 gives |2 - 1| - thickness, which is 0 for a thickness of 1.0.
     */
    private double computeVeinB(int x, int y, int z) {
        double selector = this.veinToggleNoise.a(x * 2, y, z * 2);
        double scale = ScaleTable.selectScaleA(selector);
        double thickness = dgo.a(this.veinThresholdNoise, x * 2, y, z * 2, 0.6d, 1.3d);
        double side = sampleDivided(this.veinSideNoise, x, y, z, scale);
        double widthFactor = 0.083d;
        double sideDistance = Math.abs(scale * side) - (widthFactor * thickness);
        double clampHeight = dgo.a(this.ridgeClampNoise, x, 0.0d, z, this.baseY, 8.0d);
        double heightDistance = Math.abs(clampHeight - (y / 8.0d)) - (1.0d * thickness);
        // Cubing keeps the sign and shrinks magnitudes below 1, so -0.5 becomes -0.125.
        heightDistance = heightDistance * heightDistance * heightDistance;
        return clampUnit(Math.max(heightDistance, sideDistance));
    }

    /**
     * Negative wherever the gradient noise magnitude exceeds 0.4. The density factor from dgo.a
     * with 0..0.1 scales the whole gate.
     */
    private double computeVeinGate(int x, int y, int z) {
        double density = dgo.a(this.veinDensityNoise, x, y, z, 0.0d, 0.1d);
        return (0.4d - Math.abs(this.veinGradientNoise.a(x, y, z))) * density;
    }

    public css getDepthLayer() {
        return this.depthLayer;
    }
    private static double clampUnit(double v) {
        return ahw.a(v, -1.0d, 1.0d);
    }

    /**
     * Divides rather than multiplies, so larger scales stretch the noise. A scale of zero would
     * divide by zero, but the ScaleTable callers never pass one.
     */
    private static double sampleDivided(dgp noise, double x, double y, double z, double scale) {
        return noise.a(x / scale, y / scale, z / scale);
    }

    /**
     * Each ore carries three states and an inclusive y range that pickOre checks. The constructor
     * also uses the min and max across all constants to set the band for the ore noises.
     */
    enum OreType {
        COPPER(ccc.oU.n(), ccc.qk.n(), ccc.c_3.n(), 0, 50),
        IRON(ccc.I.n(), ccc.qj.n(), ccc.oL.n(), -60, -8);

        final cnf oreState;
        final cnf deepslateOreState;
        final cnf fillerState;
        final int minY;
        final int maxY;

        OreType(cnf oreState, cnf deepslateOreState, cnf fillerState, int minY, int maxY) {
            this.oreState = oreState;
            this.deepslateOreState = deepslateOreState;
            this.fillerState = fillerState;
            this.minY = minY;
            this.maxY = maxY;
        }
    }
    /**
     * unitScale and centerLimit feed isWithinCenter, while minOreNoise, maxRange and tinyOffset
     * feed pickOre.
     */
    private static final float unitScale = 1.0f;
    private static final float centerLimit = 0.08f;
    private static final float minOreNoise = 0.4f;
    private static final double stepSize = 1.5d;
    private static final int maxRange = 20;
    private static final double tinyOffset = 0.2d;
    private static final float keepChance = 0.7f;
    private static final float lowChance = 0.1f;
    private static final float highChance = 0.3f;
    private static final float highThreshold = 0.6f;
    private static final float rareChance = 0.02f;
    private static final float veinLimit = -0.3f;
    private static final double maxSpread = 1.5d;

    /**
     * True only when both values lie strictly inside (-0.08, 0.08). For example, 0.05 and -0.1
     * give a max of 0.02 and fail.
     */
    private boolean isWithinCenter(double x, double z) {
        double dx = Math.abs(unitScale * x) - centerLimit;
        double dz = Math.abs(unitScale * z) - centerLimit;
        return Math.max(dx, dz) < 0.0d;
    }

    /**
     * Positive noise picks COPPER, and zero or negative noise picks IRON; outside that ore's
     * inclusive y range the result is null. Inside it, the distance to the nearer bound goes
     * through ahw.a with 0..20 and -0.2..0, and a sum with |noise| below 0.4 yields null. Example:
     * IRON at y -10 has toMax 2 and toMin 50, so its edge is 2.
     */
    @Nullable
    private OreType pickOre(double noise, int y) {
        OreType ore = noise > 0.0d ? OreType.COPPER : OreType.IRON;
        int toMax = ore.maxY - y;
        int toMin = y - ore.minY;
        if (toMin >= 0 && toMax >= 0) {
            int edge = Math.min(toMax, toMin);
            double falloff = ahw.a(edge, 0.0d, maxRange, -tinyOffset, 0.0d);
            if (Math.abs(noise) + falloff < minOreNoise) {
                return null;
            } else {
                return ore;
            }
        } else {
            return null;
        }
    }
}
