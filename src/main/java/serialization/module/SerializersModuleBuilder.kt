/*
 * Keeps serializer lookup tables keyed by KClass. findContextual reads only contextual.
 * findPolymorphic tries an exact class name under the base class, then that base class's default
 * provider.
 */
package serialization.module

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * A serializers module without any registered serializers, so every lookup returns `null`.
 */
public class SerializersModuleBuilder {
    public val contextual: Map<KClass<*>, KSerializer<*>> = emptyMap()
    public val polymorphic: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> = emptyMap()
    public val polymorphicByName: Map<KClass<*>, Map<String, KSerializer<*>>> = emptyMap()
    public val polymorphicDefault: Map<KClass<*>, (String?) -> KSerializer<*>?> = emptyMap()

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    public fun <T : Any> findContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>>,
    ): KSerializer<T>? = contextual[kClass] as KSerializer<T>?

    public fun findPolymorphic(className: String?, baseClass: KClass<*>): KSerializer<*>? {
        // An exact name match wins. With no match, className is passed unchanged to the default
        // provider, or the result is null if the base class has none.
        polymorphicByName[baseClass]?.get(className)?.let { return it }
        return polymorphicDefault[baseClass]?.invoke(className)
    }
}
