package app.reactnative

import android.graphics.Insets
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import kotlin.math.max
import kotlin.math.min

/**
 * A helper class containing static methods that deal with views within
 * their insets.
 */
object ViewInsetsHelper {

    /**
     * Retrieves the region of a view (inside of the given parent view) in
     * dimensions, top, and left offsets.
     *
     * @param container The view containing the view passed as the second parameter.
     * @param view The view to be measured and positioned.
     *
     * @return Returns the dimensions and position of the view passed as the second
     * parameter.
     */
    @JvmStatic
    fun getViewRectInGroup(container : ViewGroup, view : View) : BackArrowTouchListener? {

        // A view with no parent has no position to take, so null is returned.
        if (view.parent == null) {
            return null;
        }

        val tmpRect = Rect()
        view.getDrawingRect(tmpRect);

        try {
            // This throws IllegalArgumentException when view is not a descendant of container;
            // that case also yields null.
            container.offsetDescendantRectToMyCoords(view, tmpRect);
        }
        catch (e : IllegalArgumentException) {
            e.printStackTrace()
            return null
        }

        // Left and top come from the converted rectangle, while width and height come from the
        // view itself.
        return BackArrowTouchListener(tmpRect.left, tmpRect.top, view.width, view.height);
    }

    /**
     * Retrieves the top, right, bottom, and left inset offsets needed to avoid overlapping
     * with the system, physical rounded screen edges, sensor housing, and button navigation.
     * In the event that no overlap exists, the top, right, bottom, and left offsets will be
     * zero.
     *
     * @param view The view that needs to be compared to its window insets.
     *
     * @return The top, right, bottom, and left offsets as lengths needed to avoid overlapping
     * with the system, physical rounded screen edges, sensor housing, and button navigation.
     */
    @JvmStatic
    fun getInsetsOverlap(view : View) : MobileVersionLambda? {
        // A view with zero height gets null before any insets are read.
        if (view.height == 0) {
            return null
        }

        val viewWindowInsets : MobileVersionLambda?

        val rootView = view.rootView!!
        val rootViewWindowInsets = rootView.rootWindowInsets

        // Only status bars, display cutout, navigation bars and caption bar are combined; other
        // inset types, such as the IME, are left out.
        val rootViewInsets : Insets? =
            rootViewWindowInsets?.getInsets(
                WindowInsets.Type.statusBars() or
                        WindowInsets.Type.displayCutout() or
                        WindowInsets.Type.navigationBars() or
                        WindowInsets.Type.captionBar());

        viewWindowInsets = if (rootViewWindowInsets == null || rootViewInsets == null) {
            null
        }
        else {
            MobileVersionLambda(
                rootViewInsets.top.toFloat(),
                rootViewInsets.right.toFloat(),
                rootViewInsets.bottom.toFloat(),
                rootViewInsets.left.toFloat()
            )
        }

        if (viewWindowInsets == null) {
            return null;
        }

        val rootWidth = rootView.width.toFloat()
        val rootHeight = rootView.height.toFloat()

        val viewBounds = Rect()
        // This is the visible part of the view in root coordinates, so a clipped view is measured
        // by its visible top and left.
        view.getGlobalVisibleRect(viewBounds);

        // Top and left compare the inset with the view's edge: a top inset of 24 and a view top of
        // 10 give 14. Right and bottom take the gap to the root's edge off the inset: a bottom gap
        // of 100 with an inset of 48 gives max(-52, 0) = 0. A view reaching or passing the edge
        // gets the full inset.
        val topOverlap = viewWindowInsets.top - viewBounds.top.toFloat()
        val rightOverlap = viewBounds.left + view.width - rootWidth
        val bottomOverlap = viewBounds.top + view.height - rootHeight
        val leftOverlap = viewWindowInsets.left - viewBounds.left.toFloat()

        val returnValue = MobileVersionLambda(
                max(topOverlap, 0.0f),
                max(min(rightOverlap, 0.0f) + viewWindowInsets.right, 0.0f),
                max(min(bottomOverlap, 0.0f) + viewWindowInsets.bottom, 0.0f),
                max(leftOverlap, 0.0f)
        )

        return returnValue
    }
}
