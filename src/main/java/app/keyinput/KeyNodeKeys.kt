package app.keyinput

import com.horcrux.svg.g0_2
import locals.LocalKey

/**
 * Key under which a [KeyInputNode] provides itself to the nodes below it.
 */
object KeyNodeKeys {
    /**
     * Defaults to null, so the topmost node finds no parent and dispatch stops there.
     */
    @JvmField
    val KeyNodeKey: LocalKey<KeyInputNode> = g0_2.p(NullProducer.instance)

    /** Default value when no [KeyInputNode] is provided. */
    class NullProducer : () -> KeyInputNode? {
        companion object {
            @JvmField
            val instance = NullProducer()
        }

        override fun invoke(): KeyInputNode? {
            return null
        }
    }
}
