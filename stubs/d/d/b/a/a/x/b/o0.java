// Stand-in for Play services' precondition check under its short name d.d.b.a.a.x.b.o0: g fails
// with the message when the value is null.
package d.d.b.a.a.x.b;

public class o0 {
    public static <T> T g(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
