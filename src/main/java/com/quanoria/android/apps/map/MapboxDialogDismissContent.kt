/*
 * Composable content that remembers a DismissAction built from onDismiss and hands it, along with
 * the shared buttonContent lambda, to c_2.b. When the changed bits show nothing new and the
 * composer is skipping, the whole call is skipped.
 */
package com.quanoria.android.apps.map

import androidx.compose.runtime.Composer

class MapboxDialogDismissContent(
    private val onDismiss: Function0<kotlin.Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-878413353)
            val invalid = composer.changed(onDismiss)
            var action = composer.rememberedValue()
            // The action is rebuilt only on first composition or when onDismiss changes identity,
            // so c_2.b gets the same instance otherwise.
            if (invalid || action === Composer.Empty) {
                action = DismissAction(onDismiss)
                composer.updateRememberedValue(action)
            }
            composer.endReplaceGroup()
            androidx.compose.material3.c_2.b(
                action as Function0<kotlin.Unit>,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                MapboxAnnotationSingletons.buttonContent,
                composer,
                805306368,
                510,
            )
        }
    }
}
