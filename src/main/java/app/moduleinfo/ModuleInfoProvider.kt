/*
 * Supplies React Native with metadata for one native module per instance, chosen by variant when
 * the provider is built. Each call to getReactModuleInfos builds a new one-entry map keyed by the
 * module's name. Variants 0 and 1 use fixed literal flags, while the third case reads its flags
 * from the module class's annotation.
 */
package app.moduleinfo

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.swmansion.gesturehandler.react.RNGestureHandlerModule

/**
 * Module info provider for one native module, picked by [variant]:
 * 0 for RNStoreReview, 1 for RNCNetInfo, any other value for RNGestureHandlerModule.
 */
class ModuleInfoProvider(@JvmField val variant: Int) : ReactModuleInfoProvider {
    override fun getReactModuleInfos(): Map<String, ReactModuleInfo> {
        // variant is checked on every call. Any value other than 0 or 1, negatives included, falls
        // through to the gesture handler branch.
        when (variant) {
            0 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map.put(
                    "RNStoreReview",
                    ReactModuleInfo("RNStoreReview", "RNStoreReview", false, false, true, false, true),
                )
                return map
            }
            1 -> {
                val map = HashMap<String, ReactModuleInfo>()
                map.put(
                    "RNCNetInfo",
                    ReactModuleInfo("RNCNetInfo", "RNCNetInfo", false, false, true, false, true),
                )
                return map
            }
            else -> {
                // The name and flags here come from RNGestureHandlerModule's ReactModule
                // annotation, so they follow that class. The !! throws NullPointerException if the
                // annotation is absent at runtime.
                val reactModule: ReactModule = RNGestureHandlerModule::class.java.getAnnotation(ReactModule::class.java)!!
                val moduleInfo = ReactModuleInfo(
                    reactModule.name,
                    RNGestureHandlerModule::class.java.name,
                    reactModule.canOverrideExistingModule,
                    reactModule.needsEagerInit,
                    reactModule.isCxxModule,
                    true, // TurboModule = true
                )
                return mapOf(
                    "RNGestureHandlerModule" to moduleInfo,
                )
            }
        }
    }
}
