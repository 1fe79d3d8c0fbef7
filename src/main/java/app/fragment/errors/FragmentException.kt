/*
 * Base exception that carries the Fragment behind the failure along with the message.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
