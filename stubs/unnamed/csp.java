// Stand-in for the host game's noise keys.
package unnamed;

public class csp {
    public static final gx.a a = new gx.a("a");
    public static final gx.a b = new gx.a("b");
    public static final gx.a c = new gx.a("c");
    public static final gx.a d = new gx.a("d");
    public static final gx.a e = new gx.a("e");
    public static final gx.a f = new gx.a("f");
    public static final gx.a g = new gx.a("g");
    public static final gx.a h = new gx.a("h");
    public static final gx.a i = new gx.a("i");
    public static final gx.a j = new gx.a("j");
    public static final gx.a k = new gx.a("k");
    public static final gx.a l = new gx.a("l");
    public static final gx.a m = new gx.a("m");
    public static final gx.a n = new gx.a("n");
    public static final gx.a o = new gx.a("o");
    public static final gx.a p = new gx.a("p");
    public static final gx.a q = new gx.a("q");
    public static final gx.a r = new gx.a("r");
    public static final gx.a s = new gx.a("s");
    public static final gx.a t = new gx.a("t");
    public static final gx.a u = new gx.a("u");
    public static final gx.a v = new gx.a("v");
    public static final gx.a w = new gx.a("w");
    public static final gx.a x = new gx.a("x");
    public static final gx.a y = new gx.a("y");
    public static final gx.a z = new gx.a("z");
    public static final gx.a A = new gx.a("A");
    public static final gx.a B = new gx.a("B");
    public static final gx.a C = new gx.a("C");
    public static final gx.a D = new gx.a("D");
    public static final gx.a E = new gx.a("E");
    public static final gx.a F = new gx.a("F");
    public static final gx.a G = new gx.a("G");
    public static final gx.a H = new gx.a("H");
    public static final gx.a I = new gx.a("I");
    private static final String NAMES = "abcdefghijklmnopqrstuvwxyzABCDEFGHI";

    public static dgp a(gx<dgp.a> registry, css group, gx.a key) {
        return dgp.a(group.a(key.a()), registry.a(key));
    }

    /** A registry holding one plain parameter set under every key. */
    public static gx<dgp.a> b() {
        gx<dgp.a> registry = new gx<>();
        for (String name : NAMES.split("")) {
            // Every key gets the same parameter set here: first octave -5 and amplitudes 1, 0.5
            // and 0.25.
            registry.a(new gx.a(name), new dgp.a(-5, 1.0d, 0.5d, 0.25d));
        }
        return registry;
    }
}
