/*
 * Exposes the safe area view managers and native module to React Native. createViewManagers
 * returns two new manager instances on each call, and getModule builds the module only for the
 * name "RNCSafeAreaContext". getReactModuleInfoProvider describes the listed module classes from
 * their @ReactModule annotations.
 */
package app.reactnative

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import com.th3rdwave.safeareacontext.SafeAreaProviderManager
import com.th3rdwave.safeareacontext.SafeAreaViewManager

/**
 * Registers the safe area view managers and the safe area native module.
 */
class SafeAreaPackage : TurboReactPackage() {
  override fun createViewManagers(
    reactContext: ReactApplicationContext
  ): List<ViewManager<*, *>> {
    return listOf<ViewManager<*, *>>(
      SafeAreaProviderManager(),
      SafeAreaViewManager()
    )
  }

  override fun getModule(
    name: String, reactContext: ReactApplicationContext
  ): NativeModule? {
    // Any other name yields null, so this package supplies no module for it.
    return when (name) {
      "RNCSafeAreaContext" -> SafeAreaContextModule(reactContext)
      else -> null
    }
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    val reactModuleInfoMap: MutableMap<String, ReactModuleInfo> = HashMap()
    val moduleList = arrayOf<Class<*>>(
      SafeAreaContextModule::class.java,
    )

    for (moduleClass in moduleList) {
      // A class without @ReactModule is skipped and gets no entry; entries are keyed by the
      // annotation's name, which must match the name checked in getModule.
      val reactModuleAnnotation = moduleClass.getAnnotation(ReactModule::class.java)
      if (reactModuleAnnotation != null) {
        reactModuleInfoMap[reactModuleAnnotation.name()] = ReactModuleInfo(
          reactModuleAnnotation.name(),
          moduleClass.name,
          true,
          reactModuleAnnotation.needsEagerInit(),
          reactModuleAnnotation.hasConstants(),
          reactModuleAnnotation.isCxxModule(),
          true
        )
      }
    }

    return ModuleInfoProvider(reactModuleInfoMap)
  }
}
