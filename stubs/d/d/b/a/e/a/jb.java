// Stand-in for Play ads' mediation adapter creator under its short name d.d.b.a.e.a.jb (ads are
// not rebuilt; there are no adapters).
package d.d.b.a.e.a;

public class jb {
}
