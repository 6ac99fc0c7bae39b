// Stand-in for Play ads' client registry under its short name d.d.b.a.e.a.ml2 (ads are not
// rebuilt): j is the one registry, b its client.
package d.d.b.a.e.a;

public class ml2 {
    public static final ml2 j = new ml2();
    public final al2 b = new al2();
}
