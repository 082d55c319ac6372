/*
 * Renders the web panel screen in three composable layers. WebPanelRoute takes a
 * WebPanelViewModel, fetched through Hilt when none is passed, and wraps its share and visit
 * actions as WebPanelRouteShare and WebPanelRouteVisit. It passes these to WebPanelScreen and
 * registers WebPanelRouteLifecycleObserver through ScreenEffects. WebPanelScreen builds a scaffold
 * whose top bar gets onBackClick and whose content lambda gets the modifier and both actions.
 * WebPanelContent emits a full-screen column: a logo, then a weighted translucent panel with two
 * texts, an image, a clickable share line and a visit button. Each layer packs per-parameter
 * change states into dirty, skips when nothing changed and registers a restart lambda.
 */
package com.quanoria.android.apps.webpanel;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import graphics.ColorValues;
import hashing.HashCombiner;
import material.Scaffolds;
import modifiers.Clicks;
import palette.ThemeColors;
import typography.TextStyles;
import unit.DpValues;
import updater.Updater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import modifiers.ModifierCompanion;
import nodes.ComposeSetters;

public abstract class WebPanelScreenKt {
    /**
     * Slots in changed and dirty: onShare in bits 1 to 3 and onVisit in bits 4 to 6, with no slot
     * for modifier. defaults bits 0, 1 and 2 mark onShare, onVisit and modifier as defaulted, and
     * a defaulted callback slot is set to 3.
     */
    public static final void WebPanelContent(Function0 onShare, Function0 onVisit, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onVisit, "onVisit");
        Composer composerImpl = composer.startRestartGroup(-1490087042);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.changed(onShare) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Example: with changed 0, unchanged callbacks give dirty = 2 | 16 = 18, which passes the
        // skip test. A new onShare gives 4 | 16 = 20, and 20 & 0x5b = 16, so the body runs.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(onVisit) ? 32 : 16;
        }
        Modifier contentModifier;
        // Skips only when both callbacks read unchanged, bit 0 of changed is clear and
        // composerImpl.getSkipping() agrees.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            // On a skip, the passed modifier is kept so the restart lambda gets it unchanged.
            contentModifier = modifier;
        } else {
            int modifierDefault = defaults & 4;
            Modifier.Companion companion = Modifier.Companion;
            // defaults bit 2 swaps in Modifier.Companion for the modifier.
            contentModifier = modifierDefault != 0 ? companion : modifier;
            // The outer column fills the whole screen, and DpValues.padding receives the arguments
            // 16, 0, 16, 0.
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            float padding = 16;
            Modifier columnModifier = DpValues.padding(fillElement, padding, 0.0F, padding, 0.0F);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Horizontal topArrangement = Arrangement.INSTANCE.getStart();
            // Children stack from the top and are centered horizontally. The panel below reuses
            // horizontalAlignment.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composerImpl, 48);
            // The key hash, current locals and materialized modifier are taken before the node
            // starts. The setters below then write them onto that node.
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
            // One constructor serves both the column node and the panel node.
            Function0 createNode = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted into an Applier. Any other applier reports and
            // stops composition at the throw.
            boolean hasApplier = composerImpl.getApplier() instanceof Applier;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition the node is created; on later runs, the existing node at this
            // position is reused.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            ComposeSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            ComposeSetters.set(composerImpl, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written only when the node is new or the remembered hash differs. A
            // later run with the same hash leaves it alone.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                HashCombiner.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            ComposeSetters.set(composerImpl, columnMaterialized, setModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The logo gets a fixed height of 112, padding arguments 0, 16, 0, 16 and fit scaling,
            // which leaves the rest of the height to the panel.
            Painter logo = PainterResources_androidKt.painterResource(R.drawable.app_logo_premium, composerImpl, 0);
            ContentScale logoScale = ContentScale.Companion.getFit();
            ImageKt.Image(logo, null, DpValues.padding(DpValues.height(companion, 112), 0.0F, padding, 0.0F, padding), null, logoScale, 0.0F, null, composerImpl,
                    25016, 104);
            // Weight 1 with fill true makes the panel take all the height left after the logo.
            Modifier panelModifier = columnScope.weight(companion, 1.0F, true);
            // The panel draws black at 0.3 alpha behind corners with radii 12, 12, 0, 0, then pads
            // its content by 16.
            long overlayColor = ColorValues.withAlpha(ColorValues.black, 0.3F);
            float spacing = 12;
            float noRadius = 0;
            Modifier panelBackground = DpValues.padding(ColorValues.background(panelModifier, overlayColor, DpValues.rounded(spacing, spacing, noRadius, noRadius)), padding);
            // Panel children are separated by 12 and centered.
            MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(DpValues.spacedBy(spacing), horizontalAlignment, composerImpl, 54);
            int panelKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composerImpl.getCurrentCompositionLocalMap();
            // Same materialization step as for the outer column, done here through
            // androidx.compose.ui.b_2.e.
            Modifier panelMaterialized = androidx.compose.ui.b_2.e(composerImpl, panelBackground);
            // hasApplier was computed once above and is checked again before the second node.
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(createNode);
            } else {
                composerImpl.useNode();
            }
            ComposeSetters.set(composerImpl, panelPolicy, setMeasurePolicy);
            ComposeSetters.set(composerImpl, panelLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), panelKeyHash)) {
                HashCombiner.updateCompositeKeyHash(panelKeyHash, composerImpl, panelKeyHash, setKeyHash);
            }
            ComposeSetters.set(composerImpl, panelMaterialized, setModifier);
            // The headline uses the theme's headlineSmall style, bold, in ThemeColors.accentColor,
            // aligned with TextStyles.textAlign(3).
            String longDescription = StringResources_androidKt.stringResource(R.string.web_panel_long_desc_1, composerImpl, 0);
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle headlineStyle = ((Typography) composerImpl.consume(localTypography)).getHeadlineSmall();
            long accentColor = ThemeColors.accentColor;
            FontWeight fontweight = FontWeight.Companion.getBold();
            TextStyles.text(longDescription, null, accentColor, 0L, null, fontweight, null, 0L, null, TextStyles.textAlign(3), 0L, 0, false, 0, 0, null, headlineStyle, composerImpl, 196608,
                    0, 64986);
            // The detail line uses titleMedium in white, with the same bold weight and alignment.
            String detailDescription = StringResources_androidKt.stringResource(R.string.web_panel_long_desc_3, composerImpl, 0);
            TextStyle titleStyle = ((Typography) composerImpl.consume(localTypography)).getTitleMedium();
            long textColor = ColorValues.white;
            TextStyles.text(detailDescription, null, textColor, 0L, null, fontweight, null, 0L, null, TextStyles.textAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196992,
                    0, 64986);
            // The image takes the remaining panel height with weight 1, fills the width and scales
            // to fit.
            Painter panelImage = PainterResources_androidKt.painterResource(R.drawable.web_panel, composerImpl, 0);
            ContentScale panelScale = ContentScale.Companion.getFit();
            ImageKt.Image(panelImage, null, columnScope.weight(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, true), null, panelScale, 0.0F, null, composerImpl, 24632, 104);
            String shareText = StringResources_androidKt.stringResource(R.string.web_panel_share, composerImpl, 0);
            TextStyle bodyStyle = ((Typography) composerImpl.consume(localTypography)).getBodyMedium();
            composerImpl.startReplaceGroup(-1964641474);
            // The click lambda is recreated only when onShare changed.
            int shareChanged = (dirty & 0xe) == 4 ? 1 : 0;
            // rememberedValue reads the slot at this position in the replace group, so the read
            // and the update must stay inside the group.
            Object rememberedClick = composerImpl.rememberedValue();
            // Composer.Empty means nothing has been remembered in this slot yet, as on first composition.
            if (shareChanged != 0 || rememberedClick == Composer.Companion.getEmpty()) {
                // WebPanelContentClick wraps onShare. Remembering it keeps one click lambda across
                // recompositions while onShare is unchanged.
                rememberedClick = new WebPanelContentClick(onShare);
                composerImpl.updateRememberedValue(rememberedClick);
            }
            Function0 shareClick = (Function0) rememberedClick;
            // Closes the group opened by startReplaceGroup(-1964641474). The open and the close must stay
            // paired.
            composerImpl.endReplaceGroup();
            // The share line is plain text made clickable, with no text alignment given.
            TextStyles.text(shareText, Clicks.clickable(companion, shareClick), textColor, 0L, null, fontweight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 196992, 0, 65496);
            // onVisit is the button's second argument, and its change state in bits 4 to 6 (dirty
            // & 0x70) is passed on unshifted as the button's changed value.
            ComponentsKt.ActionButton(StringResources_androidKt.stringResource(R.string.visit_altimeter, composerImpl, 0),
                    onVisit, null, null, composerImpl, dirty & 0x70, 12);
            // The first endNode() ends the panel node and the second ends the outer column, matching
            // the two node starts above.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        ScopeUpdateScope scopeupdatescope = composerImpl.endRestartGroup();
        if (scopeupdatescope != null) {
            // WebPanelContentBody reruns this function with the same callbacks, modifier, changed
            // and defaults.
            scopeupdatescope.updateScope(new WebPanelContentBody(onShare, onVisit, contentModifier, changed, defaults));
        }
    }

    /**
     * Slots: onBackClick in bits 1 to 3, modifier in bits 4 to 6 and the view model in bits 7 to
     * 9. defaults bits 0, 1 and 2 mark each of them as defaulted. Throws if a view model must be
     * fetched and no ViewModelStoreOwner is current.
     */
    public static final void WebPanelRoute(Function0 onBackClick, Modifier modifier, WebPanelViewModel webpanelviewmodel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer composerImpl = composer.startRestartGroup(-2125970822);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(onBackClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int viewModelDefault = defaults & 4;
        // A defaulted view model is marked unchanged, which is slot value 1 at bit 7. A passed
        // view model is never compared, so the skip test below also requires the default.
        if (viewModelDefault != 0) {
            dirty |= 0x80;
        }
        // Example: with changed 0, an unchanged onBackClick and modifier plus a defaulted view
        // model give 2 | 16 | 128 = 146, the value needed to skip.
        if (viewModelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When the caller flags its defaults as already evaluated and they are still valid,
            // the defaults are not recomputed and the view model slot is cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (viewModelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    // A defaulted modifier becomes ModifierCompanion.INSTANCE.
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    composerImpl.startReplaceableGroup(1890788296);
                    // Without an owner the lookup throws. Otherwise the owner's provider returns
                    // the WebPanelViewModel through the Hilt factory and the owner's creation
                    // extras.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
                    composerImpl.startReplaceableGroup(1729797275);
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    webpanelviewmodel = (WebPanelViewModel) ViewModelKt.viewModel(WebPanelViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
                    // The groups of the view-model lookup close after it, innermost first.
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    // Clears bits 7 to 9 so the fetched view model carries no slot state.
                    dirty &= ~0x380;
                }
            }
            composerImpl.endDefaults();
            // New wrappers are created on every run, and each binds webpanelviewmodel for the
            // screen's share and visit callbacks.
            WebPanelRouteShare onShare = new WebPanelRouteShare(webpanelviewmodel);
            WebPanelRouteVisit onVisit = new WebPanelRouteVisit(webpanelviewmodel);
            // Shifting by 6 moves onBackClick's slot from bits 1–3 to bits 7–9 and modifier's slot
            // from bits 4–6 to bits 10–12. These are WebPanelScreen's third and fourth slots.
            // Example: dirty 18 becomes 1152, which masks to 128 | 1024. The wrapper slots stay 0,
            // so WebPanelScreen compares those callbacks itself.
            int shiftedDirty = dirty << 6;
            WebPanelScreen(onShare, onVisit, onBackClick, modifier, composerImpl, shiftedDirty & 0x380 | shiftedDirty & 0x1c00, 0);
            // The lifecycle observer is registered only when the body runs, not on a skip.
            ScreenEffects.register(WebPanelRouteLifecycleObserver.INSTANCE, composerImpl, 6);
        }
        // The restart lambda gets the resolved modifier and view model, together with the original
        // changed and defaults.
        Modifier restartModifier = modifier;
        WebPanelViewModel restartViewModel = webpanelviewmodel;
        ScopeUpdateScope scopeupdatescope = composerImpl.endRestartGroup();
        if (scopeupdatescope != null) {
            scopeupdatescope.updateScope(new WebPanelRouteBody(onBackClick, restartModifier, restartViewModel, changed, defaults));
        }
    }

    /**
     * Slots: onShare, onVisit, onBackClick and modifier occupy bits 1 to 3, 4 to 6, 7 to 9 and 10
     * to 12. defaults bits 0 to 3 mark each of them as defaulted, which gives that slot the value
     * 3.
     */
    public static final void WebPanelScreen(Function0 onShare, Function0 onVisit, Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onVisit, "onVisit");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer composerImpl = composer.startRestartGroup(-2131099271);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(onShare) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(onVisit) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(onBackClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        // Holds the passed modifier until the body runs, and the restart lambda receives whichever
        // value it ends with.
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            screenModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            screenModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            screenModifier = modifier;
        }
        // Example: with all four unchanged, dirty = 2 | 16 | 128 | 1024 = 1170. A defaulted slot
        // of 3 also passes the mask, so the body is skipped.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // A defaulted modifier becomes ModifierCompanion.INSTANCE, but only when the body
                // runs.
                screenModifier = ModifierCompanion.INSTANCE;
            }
            // The top bar lambda gets onBackClick, and the content lambda gets screenModifier,
            // onShare and onVisit. rememberComposableLambda keeps each lambda under its key across
            // recompositions.
            Scaffolds.scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2036940235, true, new WebPanelScreenTopBar(onBackClick), composerImpl, 54), null, null, null, 0, 0L,
                    0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-670527350, true, new WebPanelScreenContent(screenModifier, onShare, onVisit), composerImpl, 54), composerImpl,
                    805306416, 509);
        }
        ScopeUpdateScope scopeupdatescope = composerImpl.endRestartGroup();
        if (scopeupdatescope != null) {
            // WebPanelScreenBody reruns this function with the same callbacks, modifier, changed
            // and defaults.
            scopeupdatescope.updateScope(new WebPanelScreenBody(onShare, onVisit, onBackClick, screenModifier, changed, defaults));
        }
    }
}
