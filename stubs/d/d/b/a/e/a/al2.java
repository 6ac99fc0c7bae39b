// Stand-in for Play ads' client under its short name d.d.b.a.e.a.al2 (ads are not rebuilt).
package d.d.b.a.e.a;

public class al2 {
}
