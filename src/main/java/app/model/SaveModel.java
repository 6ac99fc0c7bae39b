package app.model;

import android.graphics.Bitmap;

/**
 * What the save screen shows: the finished picture and where it was saved.
 */
public class SaveModel {
    public final Bitmap picture;
    public final String path;

    public SaveModel(Bitmap picture, String path) {
        this.picture = picture;
        this.path = path;
    }
}
