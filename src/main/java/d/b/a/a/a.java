package d.b.a.a;

public class a {
    /** Moves from r by t times the span from q to p: (p - q) * t + r. */
    public static float a(float p, float q, float t, float r) {
        return (p - q) * t + r;
    }
}
