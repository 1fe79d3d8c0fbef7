/*
 * Thrown when a fragment is added to a ViewGroup that is not a FragmentContainerView, and the
 * message names both objects.
 */
package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class WrongContainerException(
    fragment: Fragment,
    val container: ViewGroup
) : FragmentException(
    fragment,
    "Attempting to add fragment $fragment to container $container" +
            " which is not a FragmentContainerView",
)
