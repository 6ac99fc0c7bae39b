// Stand-in for Lottie's LottieAnimationView (not served by Maven Central): a plain ImageView that
// shows its picture without animating it.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
