/*
 * Fills a lazy list with the sheet's four menu rows. It builds one ExportItemsComposable from the
 * captured callbacks and state, wraps it as a tracked composable lambda, and registers it for four
 * items.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class LazyColumnContent(
    private val onExport: (ExportType) -> Unit,
    private val scope: CoroutineScope,
    private val hiddenState: Ref.ObjectRef<Any>,
    private val onDismiss: () -> Unit,
    private val contentOffsetState: MutableState<Boolean>,
    private val containerScaleState: MutableState<IntSize>,
    private val backgroundAlphaState: MutableFloatState,
    private val onDelete: () -> Unit
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // One content object serves all four rows and chooses each row from the index it receives.
        val itemsContent = ExportItemsComposable(
            onExport = onExport,
            scope = scope,
            hiddenState = hiddenState,
            onDismiss = onDismiss,
            contentOffsetState = contentOffsetState,
            containerScaleState = containerScaleState,
            backgroundAlphaState = backgroundAlphaState,
            onDelete = onDelete
        )

        // The count of 4 must match the four index branches in ExportItemsComposable, because a
        // larger count adds rows that draw nothing. With a null key, rows are identified by their
        // position.
        lazyListScope.items(
            count = 4,
            key = null,
            itemContent = composableLambdaInstance(
                2011068555,
                true,
                itemsContent
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
