package app.disposable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A semantics block that sets no properties.
 */
val SemanticsNoOp: (SemanticsPropertyReceiver) -> Unit = {}
