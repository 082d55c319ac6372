/*
 * Draws an offline-maps screen with Compose and connects it to its view model. OfflineMapsRoute
 * obtains an OfflineMapsViewModel through Hilt when none is passed, collects its UI state and
 * hands it with model-bound callbacks to OfflineMapsScreen. OfflineMapsScreen keeps a remembered
 * dialog flag and builds a scaffold plus a clear-cache confirmation dialog. OfflineMapsContent
 * splits a column into a preview half, shown only for a non-empty list, and a lower half with a
 * cache badge and a lazy list or empty hint. OfflineMapItem draws one clickable row.
 */
package com.quanoria.android.apps.offlinemaps;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.DialogKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import graphics.ColorValues;
import hashing.HashCombiner;
import material.Scaffolds;
import modifiers.Clicks;
import palette.ThemeColors;
import typography.TextStyles;
import unit.DpValues;
import updater.Updater;

import app.state5.OfflineMapsUiState;

import app.maps.offline.OfflineMapItem;
import composeutil.ComposeErrors;
import uicore.ModifierCompanion;

public abstract class OfflineMapsScreenKt {
    /**
     * Draws one full-width row for data, clickable through an OfflineMapItemClick built from
     * onSelected and data, showing the item name in bold body-large text.
     */
    public static final void OfflineMapItem(OfflineMapItem data, Function1 onSelected, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Composer composerImpl = composer.startRestartGroup(-2120004877);
        Modifier itemModifier;
        // Bit 2 of defaults marks the third parameter, modifier, as not passed, so the empty
        // Modifier is used.
        if ((defaults & 4) != 0) {
            itemModifier = ModifierCompanion.INSTANCE;
        } else {
            itemModifier = modifier;
        }
        Modifier widthModifier = SizeKt.fillMaxWidth(itemModifier, 1.0F);
        // The color scheme is read only on the unselected branch, so this conditional read sits in
        // its own replace group and the slot layout stays consistent when isSelected flips.
        composerImpl.startReplaceGroup(-683021640);
        // Selected items get a translucent accent background.
        long backgroundColor = data.isSelected ? ColorValues.withAlpha(ThemeColors.accentColor, 0.3F)
                : ColorSchemes.background((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
        composerImpl.endReplaceGroup();
        // Modifiers apply outside-in: fill width, background, click handling, then the two
        // paddings, so the background and the click target both cover the padded area.
        Modifier rowModifier = DpValues.padding(DpValues.padding(Clicks.clickable(ColorValues.background(widthModifier, backgroundColor, RectangleShapeKt.getRectangleShape()), new OfflineMapItemClick(onSelected, data)), 0.0F, 16, 0.0F, 16), 24, 0.0F, 24, 0.0F);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
        // Hash, locals and materialized modifier are gathered before the node opens and written
        // into it by the Updater.set calls below.
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localsMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
        Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
        // A node can only be emitted through an Applier; otherwise the error is reported and this
        // item does not go on.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposeErrors.reportInvalidApplier();
            throw null;
        }
        // On first composition a fresh node comes from the factory; on recomposition the existing
        // node is reused, and only the values written below are refreshed.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, rowPolicy, androidx.compose.ui.node.d_2.f);
        Updater.set(composerImpl, localsMap, androidx.compose.ui.node.d_2.e);
        Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
        // The hash is written only while inserting or when the remembered hash differs from it.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
        String name = data.name;
        TextStyle textStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getBodyLarge();
        // 196608 is 0x30000, the slot of the sixth argument, fontWeight, which is always
        // FontWeight.Bold here.
        TextStyles.text(name, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 196608, 0, 65502);
        // Closes the row node, so the text emitted above is its only child.
        composerImpl.endNode();
        // When a restart scope exists, it re-invokes this method with the resolved modifier and
        // bit 0 of changed set.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = itemModifier;
            scope.updateScope((restartComposer, flags) -> {
                OfflineMapItem(data, onSelected, restartModifier, restartComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds a full-size column holding two child nodes, each weighted 0.5, and a preview of data.
     * Bit 3 of defaults marks modifier as not passed and selects the empty Modifier. On an 800 dp
     * tall column with both halves present, each gets 400 dp.
     */
    public static final void OfflineMapsContent(List data, String cacheSize, Function1 onSelected, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cacheSize, "cacheSize");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Composer composerImpl = composer.startRestartGroup(-1527362340);
        Modifier.Companion companion = Modifier.Companion;
        Modifier contentModifier;
        if ((defaults & 8) != 0) {
            contentModifier = companion;
        } else {
            contentModifier = modifier;
        }
        Modifier fillModifier = SizeKt.fillMaxSize(contentModifier, 1.0F);
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, columnAlignment, composerImpl, 0);
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localsMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Checked once and reused for the inner column's node below, since both nodes are emitted
        // through the same composer.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposeErrors.reportInvalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.d_2.e;
        Updater.set(composerImpl, localsMap, setLocals);
        Function2 setCompositeKeyHash = androidx.compose.ui.node.d_2.i;
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        Function2 setModifier = androidx.compose.ui.node.d_2.c;
        Updater.set(composerImpl, materializedModifier, setModifier);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Collection collection = (Collection) data;
        // The preview is visible only while data is non-empty; its content lambda is remembered,
        // so the same object survives recomposition.
        AnimatedVisibilityKt.AnimatedVisibility(columnScope, !collection.isEmpty(), columnScope.weight(companion, 0.5F, true), null, null, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(-1011737778, true, new OfflineMapsPreview(data), composerImpl, 54), composerImpl, 1572870, 28);
        // Lower half: cache size badge followed by the map list or an empty hint.
        Modifier lowerModifier = columnScope.weight(companion, 0.5F, true);
        // Same node sequence as the outer column, opened while the outer node is still open, so
        // this column nests inside it after the preview.
        MeasurePolicy lowerPolicy = ColumnKt.columnMeasurePolicy(arrangement, columnAlignment, composerImpl, 0);
        int lowerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap lowerLocalsMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier lowerMaterializedModifier = androidx.compose.ui.b_2.e(composerImpl, lowerModifier);
        if (!validApplier) {
            ComposeErrors.reportInvalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, lowerPolicy, setMeasurePolicy);
        Updater.set(composerImpl, lowerLocalsMap, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), lowerKeyHash)) {
            HashCombiner.updateCompositeKeyHash(lowerKeyHash, composerImpl, lowerKeyHash, setCompositeKeyHash);
        }
        Updater.set(composerImpl, lowerMaterializedModifier, setModifier);
        ColorScheme colors = (ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
        long textColor = ColorSchemes.onPrimary(colors);
        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
        TextStyle textStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyLarge();
        FontWeight fontWeight = FontWeight.Companion.getBold();
        // Badge: padding 24 outside the rounded primary background and 16 inside it, text in
        // onPrimary. changed >> 3 & 0xe moves cacheSize's flags from this method's second slot
        // (0x70) into the first slot, matching its place as the text's first argument. For
        // example, changed 0x20 gives 4.
        TextStyles.text(cacheSize, DpValues.padding(ColorValues.background(DpValues.padding(companion, 24), ColorSchemes.primary(colors), DpValues.rounded(42)), 16), textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, changed >> 3 & 0xe | 0x30000, 0, 65496);
        // The two branches use different replace-group keys, so switching between list and hint
        // drops one branch's slots instead of reusing them for the other.
        if (!collection.isEmpty()) {
            composerImpl.startReplaceGroup(-1332946024);
            // The list takes all remaining height of the lower column (weight 1.0) at full width;
            // OfflineMapsList is built from data and onSelected.
            LazyDslKt.LazyColumn(columnScope.weight(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, true), null, null, false, null, null, null, false, new OfflineMapsList(data, onSelected), composerImpl, 0, 254);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1332501205);
            // The hint text comes from the no_offline_maps string resource, full width with
            // padding 32.
            String emptyText = StringResources_androidKt.stringResource(R.string.no_offline_maps, composerImpl, 0);
            TextStyle emptyTextStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyLarge();
            TextStyles.text(emptyText, SizeKt.fillMaxWidth(DpValues.padding(companion, 32), 1.0F), 0L, 0L, null, null, null, 0L, null, TextStyles.textAlign(5), 0L, 0, false, 0, 0, null, emptyTextStyle, composerImpl, 48, 0, 65020);
            composerImpl.endReplaceGroup();
        }
        // The first endNode closes the lower column and the second the outer one; all badge and
        // list content must be emitted before them.
        composerImpl.endNode();
        composerImpl.endNode();
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = contentModifier;
            scope.updateScope((restartComposer, flags) -> {
                OfflineMapsContent(data, cacheSize, onSelected, restartModifier, restartComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Resolves a modifier and an OfflineMapsViewModel, collects the model's UI state and renders
     * OfflineMapsScreen with select and clear-cache callbacks bound to the model. Bits 0, 1 and 2
     * of defaults mark onBack, modifier and model as not passed.
     */
    public static final void OfflineMapsRoute(Function0 onBack, Modifier modifier, OfflineMapsViewModel model, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composerImpl = composer.startRestartGroup(1492119118);
        // dirty keeps three bits per parameter from bit 1 upward. In onBack's slot (0xe), 4 means
        // the composer saw a new instance and 2 an unchanged one. 6 is ORed in when defaults marks
        // it absent. Flags already set in changed are taken as given.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Modifier's slot is 0x70: 32 for changed, 16 for unchanged, 0x30 when defaulted.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int modelDefault = defaults & 4;
        if (modelDefault != 0) {
            dirty |= 0x80;
        }
        // The mask checks bit 0 and the low and high bit of each slot. The value 146 is 2 (onBack)
        // + 16 (modifier) + 0x80 (model defaulted). A passed model therefore never allows a skip,
        // and a changed onBack gives slot 4, so the masked value is 144 and the body runs.
        if (modelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and valid defaults, the incoming modifier and model are kept
            // instead of resolving defaults again.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (modelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (modelDefault != 0) {
                    // No model passed: obtain it from the current view model store owner.
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    if (owner == null) {
                        // Without an owner there is no store to hold the view model, so
                        // composition ends with this exception.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    // Hilt's factory creates the model; the owner's default creation extras are
                    // passed when it offers them, otherwise empty extras.
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance the owner already stores for this class when
                    // one exists, so recompositions get the same model.
                    model = (OfflineMapsViewModel) ViewModelKt.viewModel(OfflineMapsViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    dirty &= ~0x380;
                }
            }
            composerImpl.endDefaults();
            // Reading getValue here subscribes this composition to the collected state, so each
            // new UI state recomposes the route.
            OfflineMapsUiState uiState = (OfflineMapsUiState) FlowExtKt.collectAsStateWithLifecycle(model.getUiState(), (LifecycleOwner) null, null, null, composerImpl, 8, 7).getValue();
            // Fresh callback objects bound to the model are created on each run of this branch.
            OfflineMapsSelect onSelected = new OfflineMapsSelect(model);
            OfflineMapsClearCache onClearCache = new OfflineMapsClearCache(model);
            // Shifting by 9 moves onBack's slot (0xe) to 0x1c00 and modifier's slot (0x70) to
            // 0xe000, OfflineMapsScreen's fourth and fifth slots. For example, an unchanged
            // onBack, 2, becomes 1024, the value that screen records for an unchanged onBack.
            int shiftedDirty = dirty << 9;
            OfflineMapsScreen(uiState, onSelected, onClearCache, onBack, modifier, composerImpl, shiftedDirty & 0x1c00 | shiftedDirty & 0xe000, 0);
            ScreenEffects.register(OfflineMapsRouteLifecycleObserver.INSTANCE, composerImpl, 6);
        }
        // A restart reuses the resolved modifier and model, and together with bit 0 of changed
        // this avoids another view model lookup.
        Modifier routeModifier = modifier;
        OfflineMapsViewModel routeModel = model;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, flags) -> {
                OfflineMapsRoute(onBack, routeModifier, routeModel, restartComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows a scaffold with a top bar and body, plus a confirmation dialog whose visibility lives
     * in remembered state; onClearCache is handed to that dialog. Bits 0 to 4 of defaults mark the
     * five parameters as not passed, but only the modifier then receives a value, the empty
     * Modifier.
     */
    public static final void OfflineMapsScreen(OfflineMapsUiState state, Function1 onSelected, Function0 onClearCache, Function0 onBack, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Intrinsics.checkNotNullParameter(onClearCache, "onClearCache");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer composerImpl = composer.startRestartGroup(-149539069);
        // Slots are 0xe, 0x70, 0x380, 0x1c00 and 0xe000, with 4, 32, 256, 2048 and 16384 for
        // changed and half of each for unchanged; for example, a new onClearCache records 256.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onSelected) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onClearCache) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            screenModifier = modifier;
        } else if ((0xe000 & changed) == 0) {
            screenModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            screenModifier = modifier;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, every slot unchanged. A changed state leaves slot 4,
        // so the masked value is 9360 and the body runs.
        if ((0xb6db & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                screenModifier = ModifierCompanion.INSTANCE;
            }
            // Remembered visibility of the clear-cache confirmation dialog.
            composerImpl.startReplaceGroup(94474724);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new false state is created only when the slot holds Composer.Empty; otherwise
            // the stored one is reused, so visibility survives recomposition.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState dialogVisible = (MutableState) remembered;
            composerImpl.endReplaceGroup();
            // The top bar gets onBack and the dialog state, and the body gets the modifier, state
            // and onSelected; both lambdas are remembered, so the same objects are kept and
            // updated with new captures.
            Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-54606401, true, new OfflineMapsTopBar(onBack, dialogVisible), composerImpl, 54), null, null,
                    null, 0, 0L, 0L, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1407815020, true, new OfflineMapsScreenContent(screenModifier, state, onSelected), composerImpl, 54), composerImpl, 805306416,
                    509);
            String message = StringResources_androidKt.stringResource(R.string.do_you_want_to_clear_cache, composerImpl, 0);
            // Reading the state here means toggling dialogVisible recomposes this screen and
            // passes the new value to the dialog.
            boolean visible = (Boolean) dialogVisible.getValue();
            composerImpl.startReplaceGroup(94535822);
            Object rememberedDismiss = composerImpl.rememberedValue();
            // Created only on an empty slot, so onDismiss keeps the same identity across
            // recompositions.
            if (rememberedDismiss == empty) {
                rememberedDismiss = new OfflineMapsDialogDismiss(dialogVisible);
                composerImpl.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composerImpl.endReplaceGroup();
            // dirty & 0x380 forwards onClearCache's flags in the dialog's third slot, where
            // onClearCache sits, and 0xc00 fills the fourth slot for onDismiss. For example, an
            // unchanged onClearCache gives 128 | 3072 = 3200.
            DialogKt.ConfirmationDialog(message, visible, onClearCache, onDismiss, composerImpl, dirty & 0x380 | 0xc00);
        }
        // On restart the method runs again with the same arguments, the modifier as resolved here,
        // and bit 0 of changed set.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = screenModifier;
            scope.updateScope((restartComposer, flags) -> {
                OfflineMapsScreen(state, onSelected, onClearCache, onBack, restartModifier, restartComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
