package io.intercom.android.sdk.m5

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Observes nav destination changes and expands the bottom sheet accordingly —
 * non-Home destinations open fully, while a fresh Home entry pauses briefly
 * then settles at half-expanded. A manual expand is respected and not reverted.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun observeDestinationChanges(
    navController: NavHostController,
    bottomSheetExpandJob: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        bottomSheetExpandJob.element?.cancel()
        // The previous job is cancelled just above, so only the latest destination's animation
        // runs and an older one cannot finish after it.
        bottomSheetExpandJob.element = scope.launch {
            if (destination.route != IntercomDestination.HOME.name) {
                sheetState.animateTo(ModalBottomSheetValue.Expanded)
            } else {
                // An already expanded sheet stays expanded on Home rather than dropping back to
                // half.
                if (sheetState.currentValue != ModalBottomSheetValue.Expanded) {
                    // Waits 300 ms before settling; a destination change during the wait cancels
                    // this job, so the half-expand never happens.
                    delay(300)
                    sheetState.animateTo(ModalBottomSheetValue.HalfExpanded)
                }
            }
        }
    }

    // Also reports the current back stack entry to the listener right away.
    navController.addOnDestinationChangedListener(listener)
}
