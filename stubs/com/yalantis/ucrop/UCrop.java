// Stand-in for uCrop's UCrop (not served by Maven Central): the request, result and extra names the
// home screen and UCropActivity share.
package com.yalantis.ucrop;

public class UCrop {
    public static final int REQUEST_CROP = 301;
    public static final int RESULT_ERROR = 302;
    public static final String EXTRA_INPUT_URI = "ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "ucrop.OutputUri";
    public static final String EXTRA_MAX_SIZE_X = "ucrop.MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = "ucrop.MaxSizeY";
    public static final String EXTRA_ERROR = "ucrop.Error";
}
