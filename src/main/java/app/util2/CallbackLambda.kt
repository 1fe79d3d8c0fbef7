/*
 * Implements a one-argument function that works on the captured data object and picks its
 * behaviour by kind. It casts data, and the input where it is used, to the type that kind expects,
 * so a mismatched object fails with ClassCastException. Kinds 0 and 4 ignore the input and return
 * a dispose handler. Kind 1 returns a package fragment or null. The other kinds run a side effect
 * and return Unit, and any kind above 5 resumes a continuation.
 */
package app.util2

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.signals.DrawSignal
import com.google.common.util.concurrent.ListenableFuture
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlinx.coroutines.CancellableContinuation

// Callbacks that act on one captured object, selected by kind
class CallbackLambda(
    val kind: Int,
    val data: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // DisposableEffect: returns the dispose handler for the owner
                EffectDisposer(0, data as EffectOwner)
            }
            1 -> {
                // Loads the built-ins package fragment for a package name, or null
                val fqName = input as FqName
                val provider = data as AbstractDeserializedPackageFragmentProvider
                // The provider is cast a second time to the JVM built-ins type to reach its
                // finder, storage manager and module descriptor; any other provider subclass fails
                // here.
                val builtInsProvider = provider as JvmBuiltInsPackageFragmentProvider
                val finder = builtInsProvider.finder as ReflectKotlinClassFinder
                // Only names under the built-ins package are looked up; for a name such as
                // java.util the result is null, and the resource loader is never called.
                val stream: InputStream? = if (!fqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
                    null
                } else {
                    val path = BuiltInSerializerProtocol.getBuiltInsFilePath(fqName)
                    finder.builtInsResourceLoader.loadResource(path)
                }
                // A resource that cannot be loaded also yields null rather than an error.
                val fragment = if (stream != null) {
                    BuiltInsPackageFragmentImpl.create(fqName, builtInsProvider.storageManager, builtInsProvider.moduleDescriptor, stream)
                } else {
                    null
                }
                if (fragment != null) {
                    fragment.initialize(provider.components)
                }
                fragment
            }
            // Cancels the captured future with false, so a task that is already running is not
            // interrupted; the input is ignored.
            2 -> {
                (data as ListenableFuture<*>).cancel(false)
                Unit
            }
            // Reading State.value inside the layer block ties the layer to that state; the value
            // must be a Number and is converted to Float, so an Int 1 becomes 1.0f.
            3 -> {
                // graphicsLayer block: applies the current state value
                (input as GraphicsLayerScope).m(((data as State<*>).value as Number).toFloat())
                Unit
            }
            4 -> {
                // DisposableEffect: returns the dispose handler for the transition
                EffectDisposer(2, data as Transition<*>)
            }
            5 -> {
                // drawBehind block: signals that a draw happened
                (data as DrawSignal).emit(Unit)
                Unit
            }
            else -> {
                // Every kind other than 0 to 5 lands here and resumes the captured continuation
                // with Unit; resuming a continuation that was already resumed throws
                // IllegalStateException.
                @Suppress("UNCHECKED_CAST")
                val continuation = data as CancellableContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
                Unit
            }
        }
    }
}
