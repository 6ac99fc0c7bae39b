// Stand-in for Play ads' loader-builder task under its short name d.d.b.a.e.a.jl2 (ads are not
// rebuilt): b(...) makes the loader builder.
package d.d.b.a.e.a;

import android.content.Context;

public class jl2 {
    public jl2(al2 client, Context context, String adUnitId, jb adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new ul2();
    }
}
