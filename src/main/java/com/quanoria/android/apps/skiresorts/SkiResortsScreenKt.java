/*
 * Builds the Compose UI for browsing ski resorts and downloading their maps. SkiResortsRoute
 * resolves a SkiResortsViewModel, turns its flows into State and passes the values, plus callbacks
 * that forward to the model, into SkiResortsScreen, which places a top bar and a body in a
 * scaffold. SkiResortsContent lays out a list that can load more items, an optional loading row,
 * an animated details pane and two dialogs, while SkiResortRow, DownloadButton and DownloadedIcon
 * draw single rows. Every function takes a Composer, one or more change-flag words and a default
 * bit mask, and registers a restart lambda so the runtime can recompose it on its own.
 */
package com.quanoria.android.apps.skiresorts;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.map.DownloadState;
import com.quanoria.android.apps.map.MapComposeKt;
import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.uitrip.TripComposablesKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.DialogKt;
import com.quanoria.android.apps.webcam.coredesignsystem.theme.ColorSchemes;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import analytics.AnalyticsProvider;

import app.user.data.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.resort.SkiResortPlaceUI;

import graphics.ColorValues;

import hashing.HashCombiner;

import material.Scaffolds;

import modifiers.Clicks;

import tracking.AnalyticsTracker;

import typography.TextStyles;

import unit.DpValues;

import updater.Updater;
import errors.ComposeErrors;
import ui.ModifierCompanion;

/**
 * Holds only static composable functions; no instance or field state, since each function keeps
 * its remembered values in the Composer it is given.
 */
public abstract class SkiResortsScreenKt {

    /**
     * Draws a circular lock-icon button in the theme's primary and on-primary colours that calls
     * onClick when pressed. Bit 0 of i2 marks onClick as omitted and bit 1 marks modifier as
     * omitted; an omitted modifier becomes ModifierCompanion.Companion before drawing.
     */
    public static final void DownloadButton(Function0 onClick, Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The key identifies this call site's group; the matching endRestartGroup below must run
        // on every path, whether the body is skipped or not.
        Composer composerImpl = composer.startRestartGroup(244485149);
        // In i each parameter owns a three-bit slot above bit 0, where 2 means same as last time,
        // 4 changed and 6 static. An omitted argument is marked static, a slot the caller already
        // filled is kept, and only an empty slot is decided by changedInstance, which compares by
        // identity.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composerImpl.changedInstance(onClick) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Mask 91 picks the force bit plus the same and stable bits of both slots, so only two
        // unchanged arguments give 18. Example: onClick same (2) with modifier omitted (48) gives
        // 50, and 50 & 91 = 18, so the body is skipped when the composer allows it.
        if ((i3 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier = ModifierCompanion.Companion;
            }
            ImageVector icon = LockKt.getLock(Icons.Filled.INSTANCE);
            ColorScheme localColorScheme = (ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
            long containerColor = ColorSchemes.primary(localColorScheme);
            long contentColor = ColorSchemes.onPrimary(localColorScheme);
            // Shifting by 3 moves each slot one place right, because CircleVectorButton takes the
            // icon first: onClick's flags land in slot 1 (mask 112) and modifier's in slot 2 (mask
            // 896), while the icon slot stays 0, uncertain.
            int i5 = i3 << 3;
            ComponentsKt.CircleVectorButton(icon, onClick, modifier, containerColor, contentColor, composerImpl, i5 & 112 | i5 & 896, 0);
        }
        // endRestartGroup yields null when nothing read in this scope can invalidate it; otherwise
        // the lambda lets the runtime rerun just this function. Passing i | 1 sets the force bit
        // so the rerun cannot skip, and the modifier is copied to an effectively final local so it
        // can be captured.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier;
            endRestartGroup.updateScope((restartComposer, flags) -> {
                DownloadButton(onClick, restartModifier, restartComposer, i | 1, i2);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the filled person icon tinted with the accent colour; SkiResortRow uses it in place of
     * the download button once a resort is downloaded. Only the modifier is a parameter,
     * defaulting when bit 0 of i2 is set.
     */
    public static final void DownloadedIcon(Modifier modifier, Composer composer, int i, int i2) {
        int i3;
        Composer composerImpl = composer.startRestartGroup(120500471);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Mask 11 covers the force bit and the modifier slot's same and stable bits, so 2 means an
        // unchanged modifier and no forced run; a changed modifier (4) never matches.
        if ((i3 & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier = ModifierCompanion.Companion;
            }
            ImageVector icon = PersonKt.getPerson(Icons.Filled.INSTANCE);
            ColorFilter colorFilter = ColorValues.tint(ColorValues.accent);
            // Shifting by 6 moves the modifier's flags from slot 0 to slot 2, matching Image's
            // third parameter; 24624 marks the null description (slot 1) and ContentScale.Fit
            // (slot 4) as static. Default mask 40 sets bits 3 and 5, so Image applies its own
            // alignment and alpha instead of the null and 0 given.
            ImageKt.Image(icon, null, modifier, null, ContentScale.Companion.getFit(), 0.0F, colorFilter, composerImpl, i3 << 6 & 896 | 24624, 40);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier;
            endRestartGroup.updateScope((restartComposer, flags) -> {
                DownloadedIcon(restartModifier, restartComposer, i | 1, i2);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows a LazyColumn whose items come from a SkiResortsListItems built from the item count i,
     * the loadMoreItems callback and the per-item content lambda. The scroll state is remembered
     * here, so the list keeps its position while this function recomposes.
     */
    public static final void InfiniteScrollList(int i, Function0 loadMoreItems, Function3 content, Modifier modifier, Composer composer, int i2, int i3) {
        int i4;
        Intrinsics.checkNotNullParameter(loadMoreItems, "loadMoreItems");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImpl = composer.startRestartGroup(625139122);
        // Four slots are filled in order: i (mask 14), loadMoreItems (112), content (896) and
        // modifier (7168), each from its default bit in i3 or from a changed or changedInstance
        // check.
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 14) == 0) {
            i4 = (composerImpl.changed(i) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 112) == 0) {
            i4 |= composerImpl.changedInstance(loadMoreItems) ? 32 : 16;
        }
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 896) == 0) {
            i4 |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        int i5 = i3 & 8;
        Modifier modifier2;
        if (i5 != 0) {
            i4 |= 3072;
            modifier2 = modifier;
        } else if ((i2 & 7168) == 0) {
            modifier2 = modifier;
            i4 |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 5851 selects the force bit and the same and stable bits of all four slots; 1170 is 2 +
        // 16 + 128 + 1024, every slot same, the only value that allows skipping.
        if ((i4 & 5851) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (i5 != 0) {
                modifier2 = ModifierCompanion.Companion;
            }
            // Both default bits (3) are set, so the state starts at item 0 with offset 0; being
            // remembered, the position survives recomposition.
            LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composerImpl, 0, 3);
            composerImpl.startReplaceGroup(1835126408);
            // The builder is rebuilt only when i, content or loadMoreItems is known changed (slot
            // values 4, 256 or 32). Example: the list grows from 20 to 40 items, changed(i) puts 4
            // in slot 0, and a new SkiResortsListItems with count 40 replaces the remembered one.
            // A static slot (6) never forces a rebuild.
            int invalid = ((i4 & 14) == 4 ? 1 : 0) | ((i4 & 896) == 256 ? 1 : 0) | ((i4 & 112) != 32 ? 0 : 1);
            Object rememberedValue = composerImpl.rememberedValue();
            // Composer.Companion.getEmpty() is what rememberedValue returns for a slot that was never
            // filled, so this branch also runs on first composition.
            if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SkiResortsListItems(i, loadMoreItems, content);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.endReplaceGroup();
            // i4 >> 9 & 14 moves the modifier's flags from slot 3 into slot 0, LazyColumn's first
            // parameter; default mask 252 leaves every argument between the state and the builder
            // to LazyColumn's defaults.
            LazyDslKt.LazyColumn(modifier2, lazyListState, null, false, null, null, null, false, function1, composerImpl, i4 >> 9 & 14, 252);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier2;
            endRestartGroup.updateScope((restartComposer, flags) -> {
                InfiniteScrollList(i, loadMoreItems, content, restartModifier, restartComposer, i2 | 1, i3);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one full-width resort row: the resort name fills the free width, and a 42 dp download
     * button or downloaded icon sits at the end. z highlights the row with the accent colour at
     * 15% alpha; a tap anywhere on the row passes data to onClick, and the button passes it to
     * onDownload. There is no skip check, so the body runs on every call.
     */
    public static final void SkiResortRow(SkiResortPlaceUI data, boolean z, Function1 onDownload, Function1 onClick, Modifier modifier, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onDownload, "onDownload");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerImpl2 = composer.startRestartGroup(-281024746);
        Modifier.Companion companion = Modifier.Companion;
        // Bit 4 of i2 marks the fifth parameter, modifier, as omitted.
        Modifier modifier3 = (i2 & 16) != 0 ? companion : modifier;
        // Modifiers apply in chain order: width first, then background and click handling, then 24
        // and 8 dp padding, so the highlight and the tap area also cover the padding.
        Modifier rowModifier = DpValues.padding(DpValues.padding(Clicks.clickable(ColorValues.background(SizeKt.fillMaxWidth(modifier3, 1.0F),
                z ? ColorValues.withAlpha(ColorValues.accent, 0.15F) : ColorValues.transparent, RectangleShapeKt.getRectangleShape()), () -> {
                    onClick.invoke(data);
                    return Unit.INSTANCE;
                }),
                24, 0.0F, 24, 0.0F), 0.0F, 8, 0.0F, 8);
        Alignment.Vertical alignment2 = Alignment.Companion.getCenterVertically();
        // From here to endNode a Row is emitted inline: a measure policy with start arrangement
        // and vertical centring, then a layout node whose policy, composition locals, key hash and
        // modifier are set.
        MeasurePolicy a = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, composerImpl2, 48);
        int compoundKeyHash = composerImpl2.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope = composerImpl2.getCurrentCompositionLocalMap();
        Modifier e = ComposedModifierKt.materializeModifier(composerImpl2, rowModifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // When the applier is not a UI Applier, ComposeErrors.invalidApplier is called and a throw
        // follows, so no node is emitted.
        if (!(composerImpl2.getApplier() instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        // While inserting, on the first composition of this group, a new node is created;
        // otherwise the node already in the slot table is reused.
        composerImpl2.startReusableNode();
        if (composerImpl2.getInserting()) {
            composerImpl2.createNode(constructor);
        } else {
            composerImpl2.useNode();
        }
        // Updater.set writes each value into the node; the composite key hash is written only when
        // inserting or when it differs from the stored one.
        Updater.set(composerImpl2, a, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composerImpl2, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), compoundKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compoundKeyHash, composerImpl2, compoundKeyHash, function2);
        }
        Updater.set(composerImpl2, e, ComposeUiNode.Companion.getSetModifier());
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        String name = data.resort.getName();
        // The name takes weight 1 with fill, so it gets all the width left after the 42 dp end
        // element, and a long name cannot push that element out of the row.
        androidx.compose.ui.text.TextStyle textStyle = ((Typography) composerImpl2.consume(TypographyKt.getLocalTypography())).getBodyLarge();
        TextStyles.text(name, rowScopeInstance.weight(companion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl2, 0,
                0, 65532);
        // The two branches use different group keys, so switching between icon and button replaces
        // the child subtree instead of reusing its slots; the single endReplaceGroup after the if
        // closes whichever group was opened.
        if (data.isDownloaded) {
            composerImpl2.startReplaceGroup(-300856752);
            // Flags 6 mark the size modifier as static.
            DownloadedIcon(DpValues.size(companion, 42), composerImpl2, 6, 0);
        } else {
            composerImpl2.startReplaceGroup(-300727172);
            // Flags 48 mark the modifier static while onClick's slot stays uncertain, so
            // DownloadButton checks this wrapper lambda with changedInstance.
            DownloadButton(() -> {
                onDownload.invoke(data);
                return Unit.INSTANCE;
            }, DpValues.size(companion, 42), composerImpl2, 48, 0);
        }
        composerImpl2.endReplaceGroup();
        // Closes the Row node and must pair with the startReusableNode above.
        composerImpl2.endNode();
        ScopeUpdateScope scopeUpdateScope = composerImpl2.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((restartComposer, flags) -> {
                // The restart passes modifier3, which already holds the default if one was
                // applied, together with the original i2.
                SkiResortRow(data, z, onDownload, onClick, modifier3, restartComposer, i | 1, i2);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out the main content: a column whose top part holds the list and, when z is true, a
     * centred loading wheel, and whose lower part is an animated details pane shown while resort
     * is non-null. It then shows a download progress dialog driven by downloadState and a
     * feature-locked dialog driven by a flag that the list items and the details pane share. Like
     * SkiResortRow it has no skip check.
     */
    public static final void SkiResortsContent(DownloadState downloadState, SkiResortPlaceUI resort, List list, boolean z, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, Composer composer, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(function0, "onLoadNext");
        Intrinsics.checkNotNullParameter(function1, "onClick");
        Intrinsics.checkNotNullParameter(function12, "onDownload");
        Intrinsics.checkNotNullParameter(function02, "onDownloadCompleted");
        Intrinsics.checkNotNullParameter(function03, "onDownloadCancel");
        Intrinsics.checkNotNullParameter(function04, "onGoToPremium");
        Composer composerImpl = composer.startRestartGroup(-1352069658);
        Modifier.Companion companion = Modifier.Companion;
        // Bit 10 of i3 marks modifier, the eleventh parameter, as omitted.
        Modifier modifier2 = (i3 & 1024) != 0 ? companion : modifier;
        composerImpl.startReplaceGroup(-209993131);
        // The feature-locked flag is created as false on first composition and then kept in the
        // slot table; it is handed to every list item and to the details pane, and the dismiss
        // lambda below sets it back to false.
        Object rememberedValue = composerImpl.rememberedValue();
        Object obj = Composer.Companion.getEmpty();
        if (rememberedValue == obj) {
            rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(rememberedValue);
        }
        MutableState mutableState = (MutableState) rememberedValue;
        composerImpl.endReplaceGroup();
        // The outer column fills the size offered to it and holds the two weighted children built
        // below.
        Modifier d = SizeKt.fillMaxSize(modifier2, 1.0F);
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal alignment = Alignment.Companion.getStart();
        MeasurePolicy a = ColumnKt.columnMeasurePolicy(vertical, alignment, composerImpl, 0);
        int compoundKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
        Modifier e = ComposedModifierKt.materializeModifier(composerImpl, d);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(composerImpl, a, setMeasurePolicy);
        Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set(composerImpl, currentCompositionLocalScope, setResolvedCompositionLocals);
        Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
            HashCombiner.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, function2);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set(composerImpl, e, setModifier);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // Both halves take weight 0.5. Column splits leftover height among the weighted children
        // present, so while the details pane is absent the list half gets all of it, and with both
        // present each gets half.
        Modifier align = columnScopeInstance.weight(companion, 0.5F, true);
        MeasurePolicy a2 = ColumnKt.columnMeasurePolicy(vertical, alignment, composerImpl, 0);
        int compoundKeyHash2 = composerImpl.getCompoundKeyHash();
        CompositionLocalMap currentCompositionLocalScope2 = composerImpl.getCurrentCompositionLocalMap();
        Modifier e2 = ComposedModifierKt.materializeModifier(composerImpl, align);
        // Reuses the applier check made for the outer column.
        if (!validApplier) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, a2, setMeasurePolicy);
        Updater.set(composerImpl, currentCompositionLocalScope2, setResolvedCompositionLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash2)) {
            HashCombiner.updateCompositeKeyHash(compoundKeyHash2, composerImpl, compoundKeyHash2, function2);
        }
        Updater.set(composerImpl, e2, setModifier);
        // The list's count is list.size(), and each index is drawn by SkiResortsListItem with the
        // whole list, the selected resort, both callbacks and the shared flag; the lambda's second
        // argument is the Composer. rememberComposableLambda keeps one instance per key, and its
        // slot is passed as static (384); i >> 9 & 112 moves onLoadNext's flags from slot 4 to
        // InfiniteScrollList's slot 1.
        InfiniteScrollList(list.size(), function0, (Function3) ComposableLambdaKt.rememberComposableLambda(-998000889, true, (Function3) (index, item, itemFlags) -> {
            SkiResortsPiecesKt.SkiResortsListItem(list, resort, function12, function1, mutableState, (Integer) index, (Composer) item, 0);
            return Unit.INSTANCE;
        }, composerImpl, 54), columnScopeInstance.weight(companion, 1.0F, true), composerImpl, i >> 9 & 112 | 384, 0);
        composerImpl.startReplaceGroup(-269375545);
        // The loading row sits in its own replace group, so adding or removing it when z flips
        // leaves the slots of the nodes after it untouched.
        if (z) {
            Modifier f = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy a3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getTop(), composerImpl, 6);
            int compoundKeyHash3 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalScope3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier e3 = ComposedModifierKt.materializeModifier(composerImpl, f);
            if (!validApplier) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, a3, setMeasurePolicy);
            Updater.set(composerImpl, currentCompositionLocalScope3, setResolvedCompositionLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash3)) {
                HashCombiner.updateCompositeKeyHash(compoundKeyHash3, composerImpl, compoundKeyHash3, function2);
            }
            Updater.set(composerImpl, e3, setModifier);
            // Flags 6 mark the label static, and default mask 14 leaves the other three arguments
            // to AppLoadingWheel's defaults.
            ComponentsKt.AppLoadingWheel("", null, 0.0F, 0L, composerImpl, 6, 14);
            composerImpl.endNode();
        }
        composerImpl.endReplaceGroup();
        // Closes the top column; the next call adds the details pane to the outer column.
        composerImpl.endNode();
        // Visible exactly while resort is non-null, animating in and out, and showing
        // SkiResortDetails with the download callback and the shared flag. Flags 1572870 mark the
        // scope receiver and content static, and default mask 28 leaves the enter and exit
        // transitions and the label to their defaults.
        AnimatedVisibilityKt.AnimatedVisibility(columnScopeInstance, resort != null, columnScopeInstance.weight(companion, 0.5F, true), null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1316390452, true, (Function3) (visibility, details, detailsFlags) -> {
            SkiResortsPiecesKt.SkiResortDetails(resort, list, function12, mutableState, (Composer) details, 0);
            return Unit.INSTANCE;
        }, composerImpl, 54), composerImpl, 1572870, 28);
        composerImpl.endNode();
        // The dialog is visible for InProgress or Complete. Example: InProgress with progress 0.4
        // shows the dialog at 0.4, Complete shows it at 1.0, and any other state hides it.
        boolean z2 = downloadState instanceof DownloadState.InProgress;
        boolean z3 = z2 || (downloadState instanceof DownloadState.Complete);
        // A completed download always shows full progress
        float progress;
        if (!(downloadState instanceof DownloadState.Complete) && z2) {
            progress = ((DownloadState.InProgress) downloadState).getProgress();
        } else {
            // Also reached for states other than InProgress, but the dialog is hidden then.
            progress = 1.0F;
        }
        // i >> 15 moves onDownloadCompleted from slot 7 to slot 2 (896) and onDownloadCancel from
        // slot 8 to slot 3 (7168), their places in DownloadDialog.
        int i4 = i >> 15;
        MapComposeKt.DownloadDialog(z3, progress, function02, function03, composerImpl, i4 & 896 | i4 & 7168);
        // Reading the flag here subscribes this scope, so when an item or the details pane sets
        // it, this function recomposes and shows the dialog.
        boolean booleanValue = (Boolean) mutableState.getValue();
        composerImpl.startReplaceGroup(-209862981);
        Object rememberedValue2 = composerImpl.rememberedValue();
        // The dismiss lambda is remembered once, because it captures only the remembered flag,
        // whose identity stays fixed.
        if (rememberedValue2 == obj) {
            rememberedValue2 = (Function0) () -> {
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        Function0 onDismiss = (Function0) rememberedValue2;
        composerImpl.endReplaceGroup();
        // i >> 24 & 112 moves onGoToPremium from slot 9 to slot 1; 384 marks the remembered
        // dismiss lambda static.
        TripComposablesKt.FeatureLockedDialog(booleanValue, function04, onDismiss, composerImpl, i >> 24 & 112 | 384);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((restartComposer, flags) -> {
                SkiResortsContent(downloadState, resort, list, z, function0, function1, function12, function02, function03, function04, modifier2, restartComposer, i | 1, i2, i3);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Binds the screen to SkiResortsViewModel. It resolves the view model through Hilt unless the
     * caller passes one, collects seven of its flows as lifecycle-aware State and builds callbacks
     * that forward to the model. It then shows SkiResortsScreen, a cellular warning dialog and a
     * hook that logs the screen on resume.
     */
    public static final void SkiResortsRoute(Function0 onShowNavMenu, Function0 onShowUser, Function0 onGoToPremium, Modifier modifier, SkiResortsViewModel skiResortsViewModel, Composer composerImpl, int i, int i2) {
        int i_2;
        Intrinsics.checkNotNullParameter(onShowNavMenu, "onShowNavMenu");
        Intrinsics.checkNotNullParameter(onShowUser, "onShowUser");
        Intrinsics.checkNotNullParameter(onGoToPremium, "onGoToPremium");
        Composer composerImpl2 = composerImpl.startRestartGroup(1701140720);
        // Slots 0 to 3 hold onShowNavMenu, onShowUser, onGoToPremium and modifier; slot 4 is the
        // view model, which only gets the 8192 same mark, set when it is omitted.
        if ((i2 & 1) != 0) {
            i_2 = i | 6;
        } else if ((i & 14) == 0) {
            i_2 = (composerImpl2.changedInstance(onShowNavMenu) ? 4 : 2) | i;
        } else {
            i_2 = i;
        }
        if ((i2 & 2) != 0) {
            i_2 |= 48;
        } else if ((i & 112) == 0) {
            i_2 |= composerImpl2.changedInstance(onShowUser) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i_2 |= 384;
        } else if ((i & 896) == 0) {
            i_2 |= composerImpl2.changedInstance(onGoToPremium) ? 256 : 128;
        }
        int i3 = i2 & 8;
        Modifier modifier2;
        if (i3 != 0) {
            i_2 |= 3072;
            modifier2 = modifier;
        } else if ((i & 7168) == 0) {
            modifier2 = modifier;
            i_2 |= composerImpl2.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int i4 = i2 & 16;
        int i_3 = i4 != 0 ? i_2 | 8192 : i_2;
        SkiResortsViewModel viewModel;
        // Skipping needs the view model to be omitted and, through mask 46811, the force bit clear
        // with all five slots same (9362 = 2 + 16 + 128 + 1024 + 8192). A caller that passes its
        // own view model always runs the body.
        if (i4 == 16 && (46811 & i_3) == 9362 && composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
            viewModel = skiResortsViewModel;
        } else {
            // Default expressions are evaluated between startDefaults and endDefaults. On a forced
            // restart (bit 0) with valid defaults they are skipped, and the view model captured by
            // the restart lambda is used, so Hilt is not asked again.
            composerImpl2.startDefaults();
            if ((i & 1) != 0 && !composerImpl2.getDefaultsInvalid()) {
                composerImpl2.skipToGroupEnd();
                if (i4 != 0) {
                    // -57345 clears bits 13 to 15, resetting the view model's slot to uncertain
                    // once the default is in use.
                    i_3 &= -57345;
                }
                viewModel = skiResortsViewModel;
            } else {
                if (i3 != 0) {
                    modifier2 = ModifierCompanion.Companion;
                }
                if (i4 != 0) {
                    composerImpl2.startReplaceableGroup(1890788296);
                    // Hilt needs a ViewModelStoreOwner from composition; without one, the
                    // IllegalStateException ends composition.
                    ViewModelStoreOwner a = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl2, LocalViewModelStoreOwner.$stable);
                    if (a == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(a, composerImpl2, 8);
                    composerImpl2.startReplaceableGroup(1729797275);
                    // Owners with a default factory supply their own creation extras; all others
                    // get CreationExtras.Empty.
                    CreationExtras defaultViewModelCreationExtras = a instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) a).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance already kept in the owner's store for this
                    // class and creates it through the Hilt factory only when none exists, so
                    // recomposition keeps the same model.
                    viewModel = (SkiResortsViewModel) ViewModelKt.viewModel(SkiResortsViewModel.class, a, null, factory, defaultViewModelCreationExtras, composerImpl2, 36936, 0);
                    composerImpl2.endReplaceableGroup();
                    composerImpl2.endReplaceableGroup();
                    i_3 &= -57345;
                } else {
                    viewModel = skiResortsViewModel;
                }
            }
            composerImpl2.endDefaults();
            Context context = (Context) composerImpl2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Each flow is collected with the lifecycle-aware defaults, so collection pauses while
            // the lifecycle owner is below STARTED, and each State keeps its last value.
            State b2 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getAccountStatus(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            State b3 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getLoadingFlow(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            State b4 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getItems(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            State b5 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getSelectedFlow(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            State b6 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getMapFlow(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            State b7 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getQuery(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            State b8 = FlowExtKt.collectAsStateWithLifecycle(viewModel.getDownloadMode(), (LifecycleOwner) null, null, null, composerImpl2, 8, 7);
            composerImpl2.startReplaceGroup(-325747035);
            Object rememberedValue = composerImpl2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Cellular warning flag, remembered once as false. It goes to SkiResortDownload along
            // with the download-mode state, the context and the view model; within this function
            // only that handler can raise it, and the dialog's dismiss clears it.
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            composerImpl2.endReplaceGroup();
            User user = (User) b2.getValue();
            String str = (String) b7.getValue();
            SkiResortsViewModel model = viewModel;
            // Search edits are written into the same query holder whose flow is collected above as
            // b7, so typed text reaches the screen through the view model.
            Function1 screenKt$SkiResortsRoute$1 = text -> { model.getQuery().setValue((String) text); return Unit.INSTANCE; };
            Function0 screenKt$SkiResortsRoute$2 = () -> { model.getQuery().setValue(""); return Unit.INSTANCE; };
            DownloadState downloadState2 = (DownloadState) b6.getValue();
            SkiResortPlaceUI viewModelSkiResort2 = (SkiResortPlaceUI) b5.getValue();
            boolean zBooleanValue = (Boolean) b3.getValue();
            List list = (List) b4.getValue();
            Function0 screenKt$SkiResortsRoute$3 = () -> { model.loadNext(); return Unit.INSTANCE; };
            Function1 screenKt$SkiResortsRoute$4 = ui -> { model.onSelected((SkiResortPlaceUI) ui); return Unit.INSTANCE; };
            Function0 screenKt$SkiResortsRoute$5 = () -> { model.onCompleted(); return Unit.INSTANCE; };
            Function0 screenKt$SkiResortsRoute$6 = () -> { model.onCancel(); return Unit.INSTANCE; };
            // SkiResortDownload handles download requests from rows and the details pane; a new
            // one is created each time this body runs.
            SkiResortDownload screenKt$SkiResortsRoute$7 = new SkiResortDownload(b8, context, viewModel, mutableState);
            composerImpl2.startReplaceGroup(-325719218);
            // The showUser wrapper is rebuilt only when onShowUser is known changed (slot 1 holds
            // 32).
            boolean changed = (i_3 & 112) == 32;
            Object rememberedValue2 = composerImpl2.rememberedValue();
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = (Function0) () -> {
                    onShowUser.invoke();
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(rememberedValue2);
            }
            Function0 showUser = (Function0) rememberedValue2;
            composerImpl2.endReplaceGroup();
            // In the second flag word, << 3 moves onShowNavMenu from slot 0 to slot 1, and << 9
            // moves onGoToPremium from slot 2 to slot 5 and modifier from slot 3 to slot 6, their
            // places among SkiResortsScreen's parameters 10 to 19.
            int i5 = i_3 << 9;
            SkiResortsScreen(user, str, screenKt$SkiResortsRoute$1, screenKt$SkiResortsRoute$2, downloadState2, viewModelSkiResort2, zBooleanValue, list, screenKt$SkiResortsRoute$3, screenKt$SkiResortsRoute$4, screenKt$SkiResortsRoute$7, onShowNavMenu, showUser, screenKt$SkiResortsRoute$5, screenKt$SkiResortsRoute$6, onGoToPremium, modifier2, composerImpl2, 17072136, i_3 << 3 & 112 | i5 & 458752 | i5 & 3670016, 0);
            // The message is read from the current resources during composition.
            String resId = StringResources_androidKt.stringResource(R.string.you_are_on_cellular_not_allowed, composerImpl2, 0);
            boolean showDialog = (Boolean) mutableState.getValue();
            composerImpl2.startReplaceGroup(-325703508);
            Object rememberedValue3 = composerImpl2.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = (Function0) () -> {
                    mutableState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                composerImpl2.updateRememberedValue(rememberedValue3);
            }
            Function0 onDismiss = (Function0) rememberedValue3;
            composerImpl2.endReplaceGroup();
            // 384 marks the remembered dismiss lambda static; showDialog comes from the flag read
            // just above, so raising the flag recomposes this scope.
            DialogKt.showSimpleInfoDialog(resId, showDialog, onDismiss, composerImpl2, 384);
            ScreenEffects.register((owner, event) -> {
                // Logs the screen view on every resume, as the other screens do.
                if (event == Lifecycle.Event.ON_RESUME) {
                    AnalyticsTracker.INSTANCE.trackEvent(AnalyticsProvider.current, "TrackerAndroid_Screen_SkiResorts");
                }
                return Unit.INSTANCE;
            }, composerImpl2, 6);
        }
        ScopeUpdateScope endRestartGroup = composerImpl2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier2;
            // The restart lambda keeps the resolved view model, which the startDefaults path
            // reuses on a forced rerun.
            SkiResortsViewModel restartModel = viewModel;
            endRestartGroup.updateScope((restartComposer, flags) -> {
                SkiResortsRoute(onShowNavMenu, onShowUser, onGoToPremium, restartModifier, restartModel, restartComposer, i | 1, i2);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Places the screen in a scaffold: the top bar is SkiResortsTopBar with the search text, its
     * change and clear callbacks and the nav-menu callback, and the body is SkiResortsBody with
     * the content values and download callbacks plus the scaffold's inner padding. There is no
     * skip check; both slots are remembered composable lambdas, so the scaffold receives the same
     * instances across recompositions.
     */
    public static final void SkiResortsScreen(User user, String str, Function1 function1, Function0 function0, DownloadState downloadState, SkiResortPlaceUI skiResortPlaceUi, boolean z, List list, Function0 function02, Function1 function12, Function1 function13, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Modifier modifier, Composer composer, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(str, "searchText");
        Intrinsics.checkNotNullParameter(function1, "onSearchTextChanged");
        Intrinsics.checkNotNullParameter(function0, "onClear");
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(function02, "onLoadNext");
        Intrinsics.checkNotNullParameter(function12, "onClick");
        Intrinsics.checkNotNullParameter(function13, "onDownload");
        Intrinsics.checkNotNullParameter(function03, "onShowNavMenu");
        Intrinsics.checkNotNullParameter(function04, "onShowUser");
        Intrinsics.checkNotNullParameter(function05, "onDownloadCompleted");
        Intrinsics.checkNotNullParameter(function06, "onDownloadCancel");
        Intrinsics.checkNotNullParameter(function07, "onGoToPremium");
        Composer composerImpl = composer.startRestartGroup(-1680950378);
        // Bit 16 of i3 marks modifier, the seventeenth parameter, as omitted; the chosen modifier
        // goes to the body, not to the scaffold.
        Modifier modifier3 = (i3 & 65536) != 0 ? Modifier.Companion : modifier;
        // 805306416 marks the top-bar (slot 1) and body (slot 9) lambdas static; default mask 509
        // sets every bit from 0 to 8 except 1, leaving all other scaffold arguments to their
        // defaults.
        Scaffolds.scaffold(null,
                (Function2) ComposableLambdaKt.rememberComposableLambda(-1830469550, true,
                (Function2) (bar, barFlags) -> {
                    SkiResortsPiecesKt.SkiResortsTopBar(str, function1, function0, function03, (Composer) bar, 0);
                    return Unit.INSTANCE;
                }, composerImpl, 54),
                null, null, null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(439851431, true,
                (Function3) (padding, body, bodyFlags) -> {
                    // The first lambda argument is the PaddingValues the scaffold reserves for its
                    // bars, passed on so the body can keep its content clear of them.
                    SkiResortsPiecesKt.SkiResortsBody(modifier3, downloadState, skiResortPlaceUi, list, z, function02, function12, function13,
                    function05, function06, function07, (androidx.compose.foundation.layout.PaddingValues) padding, (Composer) body, 0, 0);
                    return Unit.INSTANCE;
                }, composerImpl, 54), composerImpl, 805306416, 509);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart passes modifier3 with the original default bits, so the rerun gets the
            // same modifier.
            endRestartGroup.updateScope((restartComposer, flags) -> {
                SkiResortsScreen(user, str, function1, function0, downloadState, skiResortPlaceUi, z, list, function02, function12, function13, function03, function04, function05, function06, function07, modifier3, restartComposer, i | 1, i2, i3);
                return Unit.INSTANCE;
            });
        }
    }
}
