/*
 * Reads the screen scenario from the activity's intent and hosts a modal bottom sheet that wraps a
 * NavHost whose graph the activity builds. The sheet state, its measured height, the nav
 * controller and a coroutine scope are created once and shared with that graph, so destinations
 * can drive both navigation and the sheet. Each time the back stack entry changes, the sheet is
 * shown again, and dismissing it finishes the activity.
 */
package io.intercom.android.sdk.m5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun IntercomRootContent(activity: IntercomRootActivity) {
    val intercomScreenScenario = IntercomRootActivityLauncher.getIntercomScreenScenario(activity.intent)
    // A NoContent scenario asks the activity to finish, but composition still continues below
    // during this pass.
    if (intercomScreenScenario is IntercomScreenScenario.NoContent) {
        activity.finish()
    }
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmStateChange = { activity.confirmStateChange(it) },
        )
    // The height is in pixels and stays 0 until the first layout; both the corner calculation and
    // the nav graph read it.
    val sheetHeight = remember { mutableStateOf(0f) }
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    // This holds the latest show animation so that a new destination cancels a show still in
    // progress before starting another.
    var job: Job? = null
    // The constant key starts the collector once and keeps recomposition from restarting it.
    LaunchedEffect("") {
        // Re-show the sheet whenever the navigation destination changes
        navController.currentBackStackEntryFlow.collect {
            job?.cancel()
            job = scope.launch { sheetState.show() }
        }
    }
    // This runs after each layout, so a 1920 px tall layout sets the height to 1920f.
    val modifier = Modifier.fillMaxSize().onGloballyPositioned { sheetHeight.value = it.size.height.toFloat() }
    IntercomStickyBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        equivalentCorner = getEquivalentCorner(sheetState, sheetHeight),
        onSheetDismissed = { activity.finish() },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            NavHost(
                navController = navController,
                startDestination = intercomScreenScenario.route,
            ) {
                // The graph receives the same state objects created above, not copies made for it.
                activity.buildNavGraph(
                    navGraphBuilder = this,
                    sheetState = sheetState,
                    sheetHeight = sheetHeight,
                    navController = navController,
                    coroutineScope = scope,
                    intercomScreenScenario = intercomScreenScenario,
                )
            }
        }
    }
}
