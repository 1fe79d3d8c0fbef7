// Stands in for pl.droidsonroids.gif.AnimationListener (android-gif-drawable, see GifDrawable here).
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
