/*
 * An ImageTarget that is tied to a View, which getView returns.
 */
package app.image;

import android.view.View;

public interface ViewTarget<T extends View> extends ImageTarget {

    public T getView();
}
