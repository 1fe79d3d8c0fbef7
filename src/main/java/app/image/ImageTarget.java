/*
 * Callbacks for the start, success and error outcomes of an image load, each given a Drawable.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface ImageTarget {

    void onError(Drawable error);

    void onStart(Drawable placeholder);

    void onSuccess(Drawable result);
}
