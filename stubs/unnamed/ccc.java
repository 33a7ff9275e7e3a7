// Stand-in for the host game's blocks, named by their role in TerrainSampler.OreType.
package unnamed;

public class ccc {
    public static final ccc oU = new ccc("copper_ore");
    public static final ccc qk = new ccc("deepslate_copper_ore");
    public static final ccc c_3 = new ccc("copper_filler");
    public static final ccc I = new ccc("iron_ore");
    public static final ccc qj = new ccc("deepslate_iron_ore");
    public static final ccc oL = new ccc("iron_filler");

    private final cnf state;

    private ccc(String name) {
        this.state = new cnf(name);
    }

    public cnf n() {
        return this.state;
    }
}
