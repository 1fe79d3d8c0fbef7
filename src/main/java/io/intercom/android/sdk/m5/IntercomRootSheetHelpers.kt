package io.intercom.android.sdk.m5

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.activities.IntercomConversationActivity
import io.intercom.android.sdk.m5.home.viewmodel.HomeViewModel
import io.intercom.android.sdk.models.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records the measured height of the sheet content in [sheetHeight].
 */
internal fun sheetHeightChangedListener(sheetHeight: MutableState<Float>): (IntSize) -> Unit =
    { size -> sheetHeight.value = size.height.toFloat() }

/** Finishes [activity], dismissing the Intercom sheet. */
internal fun finishActivityAction(activity: IntercomRootActivity): () -> Unit = { activity.finish() }

/**
 * Forwards the host lifecycle's resume/pause to [HomeViewModel]. Returns the effect for
 * [DisposableEffect], registering the [LifecycleOwner] observer and removing it on dispose.
 */
internal fun homeLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: HomeViewModel,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            // Only resume and pause reach the view model; every other lifecycle event is ignored.
            Lifecycle.Event.ON_RESUME -> viewModel.onResume()
            Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
            else -> {}
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    object : DisposableEffectResult {
        override fun dispose() {
            // Without this removal, the view model would keep getting lifecycle events after the
            // effect leaves composition. A restarted effect would also stack a second observer.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/** Opens the Messages space, tracking the clicked-space metric. */
internal fun openMessagesAction(navController: NavHostController): () -> Unit = {
    Injector.get().metricTracker.clickedSpace("messages")
    navController.navigate(IntercomDestination.MESSAGES.name)
}

/** Opens the Help Center space, tracking the clicked-space metric. */
internal fun openHelpCenterAction(navController: NavHostController): () -> Unit = {
    Injector.get().metricTracker.clickedSpace("help")
    navController.navigate(IntercomDestination.HELP_CENTER.name)
}

/** Jumps to the Messages destination, replacing (and clearing) the Home entry. */
internal fun navigateToMessagesAction(navController: NavHostController): () -> Unit = {
    navController.navigate(IntercomDestination.MESSAGES.name) {
        // Pops every entry above Home as well as Home itself.
        popUpTo(IntercomDestination.HOME.name) {
            // Because Home is removed too, pressing back from Messages does not return to Home.
            inclusive = true
        }
    }
}

/** Starts a fresh conversation via the composer, tracking the new-conversation metric. */
internal fun newConversationAction(activity: IntercomRootActivity): () -> Unit = {
    Injector.get().metricTracker.clickedNewConversation("home")
    activity.startActivity(
        IntercomConversationActivity.openComposer(activity, "")
    )
}

/** Opens the tapped conversation in the conversation screen, tracking the conversation-click metric. */
internal fun conversationClickAction(activity: IntercomRootActivity): (Conversation) -> Unit = { conversation ->
    Injector.get().metricTracker.clickedConversation("home", conversation)
    activity.startActivity(
        IntercomConversationActivity.openConversation(
            activity,
            conversation.id,
            null,
        )
    )
}

/** Collapses the sheet to hidden and then finishes [activity] once the animation completes. */
@OptIn(ExperimentalMaterialApi::class)
internal fun hideSheetAction(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    activity: IntercomRootActivity,
): () -> Unit = {
    scope.launch {
        // Suspends until the hide animation completes, so the finish below runs only after the
        // sheet is off screen. If the scope is cancelled mid-animation, the finish is skipped.
        sheetState.hide()
        activity.finish()
    }
}
