// Stands in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable): the library decodes GIFs in
// native code that cannot load under Robolectric. This drawable shows one plain colour and never
// animates, so its animation listeners are never called.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends ColorDrawable {
    private final List<AnimationListener> listeners = new ArrayList<>();

    /** Throws Resources.NotFoundException for an unknown id, as the library does. */
    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        // Never throws IOException, as no data is read; the library throws it for undecodable GIF
        // data.
        super(Color.LTGRAY);
        res.getResourceName(id);
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void stop() {
    }
}
