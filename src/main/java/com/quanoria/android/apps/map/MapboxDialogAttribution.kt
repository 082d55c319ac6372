/*
 * Composable body that builds a column node by hand and emits three clickable attribution texts in
 * order: Mapbox, OpenStreetMap, then feedback. Each text sits in its own replace group that
 * remembers an action holding only onUrlClick, and that action passes a fixed link to onUrlClick.
 * Taps open nothing here; what onUrlClick does decides the outcome.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

class MapboxDialogAttribution(
    private val onUrlClick: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the changed bits report no change and the composer is skipping, the whole column is
        // reused and none of the three texts is emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column node holding the three attribution links, 8.dp apart
            val horizontalAlignment = h9.b_2.X
            val modifier = Modifier
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), horizontalAlignment, composer, 54)
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Opens the column node that endNode closes after the third text; every child emitted
            // in between is attached to this column.
            composer.startReusableNode()
            // On first composition a new ComposeUiNode is created; on later passes the existing
            // node is reused and only the updates below apply.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            val mapboxStyle = (composer.consume(LocalTypography) as Typography).j
            val mapboxModifier = androidx.compose.foundation.layout.q_2.f(modifier)
            composer.startReplaceGroup(340405930)
            // changed compares onUrlClick with the value stored at this slot. Together with the
            // Composer.Empty check on the first run, a new OpenMapboxAboutAction is made only when
            // none exists or the callback differs, so clickable gets the same instance across
            // recompositions.
            val mapboxInvalid = composer.changed(onUrlClick)
            var mapboxAction = composer.rememberedValue()
            if (mapboxInvalid || mapboxAction === Composer.Empty) {
                mapboxAction = OpenMapboxAboutAction(onUrlClick)
                composer.updateRememberedValue(mapboxAction)
            }
            composer.endReplaceGroup()
            // The defaults mask 65532 has bits 2 through 15 set, so Text uses its own defaults for
            // every argument from color to onTextLayout. Bits 0, 1 and 16 stay clear, so the text,
            // the modifier and the style given here are the ones applied.
            Text(
                "© Mapbox",
                mapboxModifier.clickable(onClick = mapboxAction as () -> Unit).padding(6.dp),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                mapboxStyle,
                composer,
                6,
                0,
                65532,
            )

            val osmStyle = (composer.consume(LocalTypography) as Typography).j
            val osmModifier = androidx.compose.foundation.layout.q_2.f(modifier)
            // Same remember pattern as the Mapbox link, under its own group key, so the
            // OpenStreetMap action is kept in a slot separate from the other two.
            composer.startReplaceGroup(340419022)
            val osmInvalid = composer.changed(onUrlClick)
            var osmAction = composer.rememberedValue()
            if (osmInvalid || osmAction === Composer.Empty) {
                osmAction = OpenOsmCopyrightAction(onUrlClick)
                composer.updateRememberedValue(osmAction)
            }
            composer.endReplaceGroup()
            Text(
                "© OpenStreetMap",
                osmModifier.clickable(onClick = osmAction as () -> Unit).padding(6.dp),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                osmStyle,
                composer,
                6,
                0,
                65532,
            )

            val feedbackStyle = (composer.consume(LocalTypography) as Typography).j
            val feedbackModifier = androidx.compose.foundation.layout.q_2.f(modifier)
            // Third remember group; its action sends the feedback link and follows the same
            // rebuild-on-callback-change rule.
            composer.startReplaceGroup(340432268)
            val feedbackInvalid = composer.changed(onUrlClick)
            var feedbackAction = composer.rememberedValue()
            if (feedbackInvalid || feedbackAction === Composer.Empty) {
                feedbackAction = OpenMapboxFeedbackAction(onUrlClick)
                composer.updateRememberedValue(feedbackAction)
            }
            composer.endReplaceGroup()
            Text(
                "Improve this map",
                feedbackModifier.clickable(onClick = feedbackAction as () -> Unit).padding(6.dp),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                feedbackStyle,
                composer,
                6,
                0,
                65532,
            )
            // Closes the node opened by startReusableNode; it has to come after all three texts so
            // each one is attached inside the column.
            composer.endNode()
        }
    }
}
