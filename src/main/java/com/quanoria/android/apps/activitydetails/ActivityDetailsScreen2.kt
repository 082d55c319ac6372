/*
 * Receives the inner padding, emits one layout node with a top-start box measure policy, and
 * places an AdsContainer inside it. The container's content is a composable lambda wrapping
 * ActivityDetailsScreen2Content, which picks the loading or detail UI from the view state. The
 * node must be started, configured through its Updater calls and then ended, in that order.
 */
package com.quanoria.android.apps.activitydetails

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.quanoria.android.apps.uiads.AdsContainer
import units.format.Display2
import java.util.UUID
import app.ui.state.ViewState

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class ActivityDetailsScreen2(
    val modifier: Modifier,
    val state: ViewState,
    val viewState: Display2,
    val onScreenshot: (Bitmap, Boolean) -> Unit,
    val onBack: () -> Unit,
    val onShowCharts: (UUID) -> Unit,
    val onShowSegments: (UUID) -> Unit,
    val onShowQuickRides: (UUID) -> Unit,
    val onShowMap: (UUID) -> Unit,
) : (PaddingValues, Composer?, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer?, i: Int) {
        var dirty = i
        // When the caller supplied no information about innerPadding, the composer compares it
        // itself and sets 4 if it changed or 2 if it did not.
        if ((i and 0xe) == 0) {
            dirty = i or if (composer!!.changed(innerPadding)) 4 else 2
        }
        // Skipping needs both the 2 and 16 bits under the mask. For example, i = 16 with unchanged
        // padding gives dirty 18, which matches; i = 0 gives dirty 2, so the body runs.
        if ((dirty and 0x5b) == 18 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the top side of innerPadding becomes padding, but the whole padding is still
            // consumed so that nested content does not apply it again.
            val innerModifier = modifier
                .padding(top = innerPadding.calculateTopPadding())
                .consumeWindowInsets(innerPadding)
                .fillMaxSize()
            // Box layout node holding the ads container
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val composer_3_ = composer!!
            val compositeKeyHash = composer_3_.compoundKeyHash
            val localMap = composer_3_.currentCompositionLocalMap
            val materialized = composer_3_.materializeModifier(innerModifier)
            val factory = ComposeUiNode.Constructor
            if (composer_3_.applier !is Applier<*>) {
                invalidApplier()
            }
            composer_3_.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer_3_.inserting) {
                composer_3_.createNode(factory)
            } else {
                composer_3_.useNode()
            }
            // Each set call writes the property to the node only when the value differs from the
            // one last recorded.
            Updater<ComposeUiNode>(composer_3_).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer_3_).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer_3_).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer_3_).set(materialized, ComposeUiNode.SetModifier)
            AdsContainer(
                6,
                2,
                composer_3_,
                null,
                composableLambda(
                    composer_3_,
                    -2092617583,
                    true,
                    ActivityDetailsScreen2Content(
                        state,
                        viewState,
                        onScreenshot,
                        onBack,
                        onShowCharts,
                        onShowSegments,
                        onShowQuickRides,
                        onShowMap
                    )
                )
            )
            composer_3_.endNode()
        }
    }
}
