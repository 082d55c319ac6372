/*
 * Builds a month summary screen with Jetpack Compose by emitting layout nodes directly through the
 * Composer. MonthSummaryView resolves a MonthSummaryViewModel, collects its UI state and draws a
 * background box whose content depends on that state. When the state holds content,
 * MonthSummaryContent lays out a title, a left column of three SummaryDataItem entries plus a
 * horizontal lazy row, and a right circular panel with the day count. A LaunchedEffect keyed on
 * the selected month passes that month to the view model, so the state shown follows the month the
 * caller selects.
 */
package com.quanoria.android.apps.progress.monthsummary;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import items.ActivityData;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;

import graphics.ColorValues;
import hashing.HashCombiner;

import java.time.YearMonth;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.state4.ContentState;
import app.state4.LoadingState;
import app.state4.UiState;

import summary.MonthSummary;

import theme.Palette;

import typography.TextStyles;
import unit.DpValues;
import updater.Updater;
import a2.p_2;

/**
 * Holds only static composable functions; each takes the Composer plus two bit masks, changed and
 * changed1, where the 2 bit of changed1 means the modifier argument was left at its default.
 */
public abstract class MonthSummaryViewKt {
    /**
     * Has no skip check, so its whole body runs on each call; reads title, data1 to data3, days
     * and the lazy row contents from monthSummary.
     */
    public static final void MonthSummaryContent(MonthSummary monthSummary, Modifier modifier, Composer composer, int changed, int changed1) {
        Composer composerImpl = composer.startRestartGroup(-834926776);
        Modifier.Companion companion = Modifier.Companion;
        // When the 2 bit of changed1 is set the passed modifier is ignored, which is how callers
        // passing null, as MonthSummaryView does with 2, get Modifier.Companion.
        Modifier actualModifier = (changed1 & 2) != 0 ? companion : modifier;
        // The same 16 is reused for the outer column padding, one side of the title padding and
        // the padding of the days panel.
        float outerPadding = 16;
        Modifier columnModifier = DpValues.padding(SizeKt.fillMaxWidth(actualModifier, 1.0f), outerPadding);
        Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, horizontalAlignment, composerImpl, 0);
        // Key hash, composition locals and materialized modifier are read before the node is
        // started, since they describe the node about to be emitted.
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Computed once and reused for all four nodes emitted below instead of re-checking the
        // applier each time.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first composition a new node is created from the factory; on later passes the
        // existing node at this position is reused.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        k0.g_2.M(composerImpl, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        k0.g_2.M(composerImpl, columnLocals, setLocals);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is only passed on when the node is new or the remembered value differs from
        // the current hash, which avoids redundant work on unchanged recompositions.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            p_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        k0.g_2.M(composerImpl, columnMaterialized, setModifier);
        ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
        // Typography comes from the LocalTypography composition local, so the text follows
        // whatever material theme encloses this call.
        TextStyle titleStyle = ((Typography) composerImpl.consume(typographyLocal)).getHeadlineMedium();
        long textColor = ColorValues.white;
        Modifier titlePadding = DpValues.padding(companion, 0.0f, 0.0f, 0.0f, outerPadding);
        float spacing = 8;
        // Padding is layered on the title padding, so the title gets both the 16 and the 8 applied
        // through DpValues.padding.
        Modifier titleModifier = DpValues.padding(titlePadding, spacing, 0.0f, 0.0f, 0.0f);
        TextStyles.text(monthSummary.title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 432, 0, 65528);
        Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0f);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        // Children of the row are centered vertically, so the data column and the days panel line
        // up on their centers.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        k0.g_2.M(composerImpl, rowPolicy, setMeasurePolicy);
        k0.g_2.M(composerImpl, rowLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            p_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, rowMaterialized, setModifier);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Each half gets weight 0.5 with fill enabled, so the data column and the days panel split
        // the row width equally.
        Modifier itemsModifier = DpValues.padding(rowScope.weight(companion, 0.5f, true), spacing, 0.0f, 0.0f, 0.0f);
        // Children of this column are spaced 8 apart: the three data items and the lazy row below
        // them.
        MeasurePolicy itemsPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(spacing), horizontalAlignment, composerImpl, 54);
        int itemsKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap itemsLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier itemsMaterialized = ComposedModifierKt.materializeModifier(composerImpl, itemsModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        k0.g_2.M(composerImpl, itemsPolicy, setMeasurePolicy);
        k0.g_2.M(composerImpl, itemsLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), itemsKeyHash)) {
            p_2.s(itemsKeyHash, composerImpl, itemsKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, itemsMaterialized, setModifier);
        // Exactly three data items are shown, in this order. SummaryDataItem reads item.label when
        // its body runs, so datCompositionLocalMap to data3 must not be null.
        SummaryDataItem(monthSummary.data1, null, composerImpl, 0, 2);
        SummaryDataItem(monthSummary.data2, null, composerImpl, 0, 2);
        SummaryDataItem(monthSummary.data3, null, composerImpl, 0, 2);
        // The lazy row is fixed at height 42 and its items come from monthSummaryContentRow built
        // from the same summary; it sits last in the left column.
        LazyDslKt.LazyRow(DpValues.height(companion, 42), null, null, false, null, null, null, false, MonthSummaryContentRowKt.monthSummaryContentRow(monthSummary), composerImpl, 6, 254);
        // Closes the left data column so the days panel that follows becomes the second child of
        // the row.
        composerImpl.endNode();
        // Right half: same 0.5 weight as the data column, and fillMaxHeight so the panel spans the
        // row height set by the taller left column.
        Modifier daysBase = SizeKt.fillMaxHeight(rowScope.weight(companion, 0.5f, true), 1.0f);
        Shape shape = RoundedCornerShapeKt.getCircleShape();
        // Clipped to a circle with the same circle shape used for the half transparent baseColor
        // background, padded by 16.
        Modifier daysModifier = ColorValues.background(DpValues.padding(ClipKt.clip(daysBase, shape), outerPadding), ColorValues.withAlpha(Palette.baseColor, 0.5f), shape);
        Alignment.Horizontal centerAlignment = Alignment.Companion.getCenterHorizontally();
        // Centers the day count and its label both vertically and horizontally inside the circular
        // panel.
        MeasurePolicy daysPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerAlignment, composerImpl, 54);
        int daysKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap daysLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier daysMaterialized = ComposedModifierKt.materializeModifier(composerImpl, daysModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        k0.g_2.M(composerImpl, daysPolicy, setMeasurePolicy);
        k0.g_2.M(composerImpl, daysLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), daysKeyHash)) {
            p_2.s(daysKeyHash, composerImpl, daysKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, daysMaterialized, setModifier);
        int days = monthSummary.days;
        String daysText = String.valueOf(days);
        TextStyle daysStyle = ((Typography) composerImpl.consume(typographyLocal)).getHeadlineLarge();
        // The count is drawn as plain text of the integer in headlineLarge with extra bold weight.
        TextStyles.text(daysText, null, textColor, 0L, null, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, daysStyle, composerImpl, 196992, 0, 65498);
        // Singular label for exactly one day, plural otherwise
        int labelRes;
        if (days == 1) {
            // The two branches open replace groups with different keys so the composer tracks each
            // label choice as its own group; for example days 1 gives R.string.day, while 0 or 5
            // give R.string.days.
            composerImpl.startReplaceGroup(643565121);
            labelRes = R.string.day;
        } else {
            composerImpl.startReplaceGroup(643686176);
            labelRes = R.string.days;
        }
        // Uppercasing with Locale.ROOT gives the same result on any device locale, so a language
        // such as Turkish does not change how letters map.
        String label = StringResources_androidKt.stringResource(labelRes, composerImpl, 0).toUpperCase(Locale.ROOT);
        // Closes whichever replace group the branch above opened.
        composerImpl.endReplaceGroup();
        TextStyles.text(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl.consume(typographyLocal)).getBodyLarge(), composerImpl, 384, 0, 65530);
        // Closes the days panel, then the row, then the outer column, in reverse order of opening.
        composerImpl.endNode();
        composerImpl.endNode();
        composerImpl.endNode();
        // A non-null scope means this call can be restarted; the lambda re-runs it with the same
        // summary and modifier and with the 1 bit set in changed.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            scope.updateScope((restartComposer, ignored) -> {
                MonthSummaryContent(monthSummary, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Resolves its model, shows a background image and switches content on the UI state, then
     * keeps the model in step with selectedYearMonth.
     */
    public static final void MonthSummaryView(YearMonth selectedYearMonth, Modifier modifier, MonthSummaryViewModel model, Composer composer, int changed, int changed1) {
        Composer composerImpl = composer.startRestartGroup(2108304611);
        Modifier actualModifier;
        // The 2 bit of changed1 marks a defaulted modifier, as in the other functions of this
        // class.
        if ((changed1 & 2) != 0) {
            actualModifier = Modifier.Companion;
        } else {
            actualModifier = modifier;
        }
        MonthSummaryViewModel actualModel;
        // The 4 bit of changed1 means no model was passed, so one is obtained from the current
        // ViewModelStoreOwner through Hilt.
        if ((changed1 & 4) != 0) {
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            // Without an owner there is nowhere to store the view model, so composition fails with
            // IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            // The Hilt factory is built for this owner so the view model can be created with its
            // injected dependencies.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners of any other type get empty extras instead of their own defaults.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The key is null, so the same owner and class return the same MonthSummaryViewModel
            // instance across recompositions.
            actualModel = (MonthSummaryViewModel) ViewModelKt.viewModel(MonthSummaryViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
            // The groups of the view-model lookup close after it, innermost first.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        } else {
            actualModel = model;
        }
        // The state flow is collected with lifecycle awareness, and reading getValue here makes
        // this function recompose on each new state.
        UiState currentState = (UiState) FlowExtKt.collectAsStateWithLifecycle(actualModel.getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composerImpl, 8, 7).getValue();
        // The progress_bg drawable is painted centered with Crop scaling, and clipToBounds keeps
        // the cropped image inside this box.
        Modifier backgroundModifier = PainterModifierKt.paint(ClipKt.clipToBounds(actualModifier), PainterResources_androidKt.painterResource(R.drawable.progress_bg, composerImpl, 0),
                true, Alignment.Companion.getCenter(), ContentScale.Companion.getCrop(), 1.0f, null);
        // The box aligns children to the top start and does not pass its minimum constraints on to
        // them.
        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int boxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        if (!(composerImpl.getApplier() instanceof Applier)) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        k0.g_2.M(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
        k0.g_2.M(composerImpl, boxLocals, androidx.compose.ui.node.d_2.e);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            p_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, boxMaterialized, androidx.compose.ui.node.d_2.c);
        // Loading shows the app loading wheel filling the box, content renders the summary carried
        // by ContentState, and any other state shows only the background.
        if (currentState instanceof LoadingState) {
            composerImpl.startReplaceGroup(-579168034);
            ComponentsKt.AppLoadingWheel("", SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 0.0f, 0L, composerImpl, 54, 12);
        } else if (currentState instanceof ContentState) {
            composerImpl.startReplaceGroup(-578942199);
            // Passes changed1 of 2 so MonthSummaryContent uses its default modifier.
            MonthSummaryContent(((ContentState) currentState).data, null, composerImpl, 8, 2);
        } else {
            // Other states still open an empty group so that the single endReplaceGroup below
            // always has a group to close.
            composerImpl.startReplaceGroup(-578817517);
        }
        composerImpl.endReplaceGroup();
        // Closes the box before the effect below, so the effect is not a child of the layout node.
        composerImpl.endNode();
        MonthSummaryViewModel effectModel = actualModel;
        // LaunchedEffect restarts only when selectedYearMonth changes; it calls
        // setSelectedYearMonth on the resolved model inside the effect coroutine, and a change of
        // model alone does not restart it.
        EffectsKt.LaunchedEffect(selectedYearMonth, (scope, continuation) -> MonthSummaryViewModelSetSelectedYearMonthKt.setSelectedYearMonth(effectModel, selectedYearMonth, continuation), composerImpl, 0);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            scope.updateScope((restartComposer, ignored) -> {
                // Restart passes the resolved model, but changed1 is unchanged, so when its 4 bit
                // is set the model is looked up again from the owner rather than taken from this
                // argument.
                MonthSummaryView(selectedYearMonth, restartModifier, effectModel, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows one activity entry as an uppercase label over a value with an optional unit; unlike
     * MonthSummaryContent it can skip its body when the item is unchanged.
     */
    public static final void SummaryDataItem(ActivityData item, Modifier modifier, Composer composer, int changed, int changed1) {
        Composer composerImpl = composer.startRestartGroup(-1045137593);
        Modifier actualModifier;
        // Skips the body when the item is unchanged and the composer allows skipping
        if ((((changed1 & 1) != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.changed(item) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            // Example: the callers pass changed 0 and changed1 2, so the composer is asked about
            // item; if unchanged this yields 2, 2 and 0xb is 2, and the body is skipped while
            // skipping is allowed, but a changed item yields 4 and the body runs.
            composerImpl.skipToGroupEnd();
            // On a skip the modifier stays as passed, which may be null; the restart lambda
            // forwards it with changed1 unchanged, so the default still applies on the next run.
            actualModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            actualModifier = (changed1 & 2) != 0 ? companion : modifier;
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composerImpl, 48);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, actualModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composerImpl.getApplier() instanceof Applier)) {
                h0.e_2.v();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            k0.g_2.M(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            k0.g_2.M(composerImpl, columnLocals, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                p_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            k0.g_2.M(composerImpl, columnMaterialized, androidx.compose.ui.node.d_2.c);
            // item.label must be non-null here, since toUpperCase is called on it directly;
            // Locale.ROOT keeps the uppercase result the same on any device locale.
            String upperLabel = item.label.toUpperCase(Locale.ROOT);
            ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            TextStyle labelStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyMedium();
            FontWeight labelWeight = FontWeight.Companion.getNormal();
            long textColor = ColorValues.white;
            TextStyles.text(upperLabel, null, textColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 196992, 0, 65498);
            // Building the value text sits in its own replace group, closed right after the
            // AnnotatedString is built.
            composerImpl.startReplaceGroup(-396911736);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            // Only the span style of these two styles is used: the value is set in the bolder
            // weight and the unit in a lighter one.
            TextStyle valueStyle = TextStyles.copy(((Typography) composerImpl.consume(typographyLocal)).getHeadlineMedium(), FontWeight.Companion.getExtraBold());
            TextStyle unitStyle = TextStyles.copy(((Typography) composerImpl.consume(typographyLocal)).getTitleLarge(), FontWeight.Companion.getSemiBold());
            // The value always comes first, so any unit follows it with no separator; value 12
            // with unit km reads 12km.
            builder.append(AnnotatedStringKt.AnnotatedString(item.value, valueStyle.toSpanStyle(), null));
            String unit = item.unit;
            // A null unit appends nothing and the text is the value alone in its span style.
            if (unit != null) {
                builder.append(AnnotatedStringKt.AnnotatedString(unit, unitStyle.toSpanStyle(), null));
            }
            AnnotatedString valueText = builder.toAnnotatedString();
            composerImpl.endReplaceGroup();
            // No text style is passed here; the weights and sizes come from the spans in the
            // AnnotatedString, while the color is the same white as the label.
            TextStyles.text(valueText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 384, 0,
                    262138);
            // Closes the item column before the restart group is ended.
            composerImpl.endNode();
        }
        // As in the other functions, a non-null scope registers a restart lambda that calls this
        // function again with the same item and the 1 bit set in changed.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            scope.updateScope((restartComposer, ignored) -> {
                SummaryDataItem(item, restartModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
                return Unit.INSTANCE;
            });
        }
    }
}
