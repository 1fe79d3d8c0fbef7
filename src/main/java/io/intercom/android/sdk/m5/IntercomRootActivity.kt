/*
 * Hosts the Intercom sheet edge to edge in Compose and ties the activity's lifetime to it: a
 * change to Hidden finishes the activity.
 */
package io.intercom.android.sdk.m5

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.core.view.WindowCompat

/**
 * Host activity that shows the [IntercomRootContent] bottom sheet.
 * Hiding the sheet finishes the activity.
 */
class IntercomRootActivity : ComponentActivity() {

    @OptIn(ExperimentalMaterialApi::class)
    internal fun confirmStateChange(value: ModalBottomSheetValue): Boolean {
        if (value == ModalBottomSheetValue.Hidden) {
            finish()
        }
        // Every state is accepted, so the check above only adds finishing and never blocks a
        // transition.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars rather than inside reserved space.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            IntercomTheme {
                IntercomRootContent(activity = this@IntercomRootActivity)
            }
        }
    }
}
