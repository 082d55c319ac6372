package com.quanoria.android.apps.webpanel;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import alignment.Alignments;

import kotlin.jvm.internal.Intrinsics;

import colors.ColorValues;

import columns.Arrangement;
import columns.ColumnKt;
import columns.ColumnScopeInstance;
import columns.RowScope;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.google.android.gms.internal.play_billing.t_2;
import com.projectoutdoor.coreui.extension.ScreenEffects;

import composables.LayoutUtils;

import composition.Composer;
import composition.ComposerBase;
import composition.CompositionLocal;
import composition.CompositionScope;
import composition.ScopeUpdateScope;

import errors.Checks;

import extras.EmptyViewModelExtras;
import extras.ViewModelExtras;

import factories.ViewModelFactory;

import fonts.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import imagescales.PanelIcons;

import kotlin.coroutines.EmptyCoroutineContext;

import loaders.ViewModelLoader;

import material.NodeHelpers;
import material.TypographyScheme;

import modifiers.Alignment;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import nodes.ComposeSetters;

import painting.Painter;

import palette.ThemeColors;

import app.trips.CoroutineBuilders;

import scaling.ImageStyle;

import shapes.Shapes;

import slots.SlotValues;

import spans.SpanStyles;

import text.TextStyle;

import uinode.ComposeUi;

public abstract class WebPanelScreenKt {
    /**
     * Draws the logo above a weighted translucent panel, which holds two texts, an image, a share
     * link and a visit button. Bits 0, 1 and 2 of defaults mark onShare, onVisit and modifier as
     * defaulted.
     */
    public static final void WebPanelContent(Function0 onShare, Function0 onVisit, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onVisit, "onVisit");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1490087042);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // Each parameter slot is three bits wide. For onShare, 4 means changed and 2
            // unchanged, and 6 is set when it was defaulted.
            dirty = changed | (composerImpl.i(onShare) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(onVisit) ? 32 : 16;
        }
        Modifier contentModifier;
        // Skips only when both callbacks read unchanged, bit 0 of changed is clear and
        // composerImpl.A() agrees.
        if ((dirty & 0x5b) == 18 && composerImpl.A()) {
            composerImpl.P();
            // The passed modifier is kept so the restart lambda sees the same value.
            contentModifier = modifier;
        } else {
            int modifierDefault = defaults & 4;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            contentModifier = modifierDefault != 0 ? companion : modifier;
            FillElement fillElement = q_2.c;
            float padding = 16;
            Modifier columnModifier = b_2.p(fillElement, padding, 0.0F, 2);
            Alignment horizontalAlignment = Alignments.centerHorizontally;
            Arrangement topArrangement = androidx.compose.foundation.layout.a_2.a;
            h_2 columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.c, horizontalAlignment, composerImpl, 48);
            int columnKeyHash = composerImpl.P;
            CompositionScope columnLocals = composerImpl.n();
            Modifier columnMaterialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
            ComposeUi.Companion.getClass();
            Function0 createNode = androidx.compose.ui.node.d_2.b;
            // Nodes can only be emitted into a ComposerBase applier. Any other applier reports and
            // stops composition at the throw.
            boolean hasApplier = composerImpl.a instanceof ComposerBase;
            if (!hasApplier) {
                Checks.reportInvalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(createNode);
            } else {
                composerImpl.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            ComposeSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            ComposeSetters.set(composerImpl, columnLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), columnKeyHash)) {
                NodeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            ComposeSetters.set(composerImpl, columnMaterialized, setModifier);
            RowScope columnScope = RowScope.INSTANCE;
            Painter logo = CoroutineBuilders.painterResource(R.drawable.app_logo_premium, composerImpl);
            ImageStyle logoScale = PanelIcons.logoImageScale;
            androidx.compose.foundation.c_2.c(logo, null, b_2.p(q_2.g(companion, 112), 0.0F, padding, 1), null, logoScale, 0.0F, null, composerImpl,
                    25016, 104);
            // Weight 1 gives the panel the height left in the outer column after the logo.
            Modifier panelModifier = ColumnScopeInstance.weight(columnScope, companion, 1.0F);
            // Black at 30% alpha, so the content behind shows through.
            long overlayColor = ColorValues.withAlpha(ColorValues.black, 0.3F);
            float spacing = 12;
            float noRadius = 0;
            // Corner radii are 12, 12, 0, 0. The background is applied before the 16 padding, so
            // the inset lies inside the tinted area.
            Modifier panelBackground = b_2.n(androidx.compose.foundation.c_2.f(panelModifier, overlayColor, Shapes.roundedCorners(spacing, spacing, noRadius, noRadius)), padding);
            h_2 panelPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(spacing), horizontalAlignment, composerImpl, 54);
            int panelKeyHash = composerImpl.P;
            CompositionScope panelLocals = composerImpl.n();
            Modifier panelMaterialized = androidx.compose.ui.b_2.e(composerImpl, panelBackground);
            if (!hasApplier) {
                Checks.reportInvalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(createNode);
            } else {
                composerImpl.i0();
            }
            ComposeSetters.set(composerImpl, panelPolicy, setMeasurePolicy);
            ComposeSetters.set(composerImpl, panelLocals, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), panelKeyHash)) {
                NodeHelpers.setCompositeKeyHash(panelKeyHash, composerImpl, panelKeyHash, setKeyHash);
            }
            ComposeSetters.set(composerImpl, panelMaterialized, setModifier);
            String longDescription = LayoutUtils.stringResource(R.string.web_panel_long_desc_1, composerImpl);
            CompositionLocal localTypography = p0_2.a;
            TextStyle headlineStyle = ((TypographyScheme) composerImpl.l(localTypography)).headlineSmall;
            long accentColor = ThemeColors.accentColor;
            FontWeight fontweight = FontWeight.panelTextWeight;
            // Both texts share panelTextWeight. This one is accent-colored at headline size, and
            // the next one is white at title size.
            n0_2.b(longDescription, null, accentColor, 0L, null, fontweight, null, 0L, null, new SpanStyles(3), 0L, 0, false, 0, 0, null, headlineStyle, composerImpl, 196608,
                    0, 64986);
            String detailDescription = LayoutUtils.stringResource(R.string.web_panel_long_desc_3, composerImpl);
            TextStyle titleStyle = ((TypographyScheme) composerImpl.l(localTypography)).titleMedium;
            long textColor = ColorValues.white;
            n0_2.b(detailDescription, null, textColor, 0L, null, fontweight, null, 0L, null, new SpanStyles(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196992,
                    0, 64986);
            Painter panelImage = CoroutineBuilders.painterResource(R.drawable.web_panel, composerImpl);
            ImageStyle panelScale = PanelIcons.panelImageScale;
            // Weight 1 gives the image whatever height the texts, share link and button leave in
            // the panel.
            androidx.compose.foundation.c_2.c(panelImage, null, ColumnScopeInstance.weight(columnScope, q_2.f(companion), 1.0F), null, panelScale, 0.0F, null, composerImpl, 24632, 104);
            String shareText = LayoutUtils.stringResource(R.string.web_panel_share, composerImpl);
            TextStyle bodyStyle = ((TypographyScheme) composerImpl.l(localTypography)).bodyMedium;
            composerImpl.V(-1964641474);
            // The click lambda is recreated only when onShare changed.
            int shareChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedClick = composerImpl.K();
            // EMPTY means nothing has been remembered in this slot yet, as on first composition.
            if (shareChanged != 0 || rememberedClick == SlotValues.EMPTY) {
                rememberedClick = new WebPanelScreenKt$WebPanelContent$1$1$1$1(onShare);
                composerImpl.f0(rememberedClick);
            }
            Function0 shareClick = (Function0) rememberedClick;
            // Closes the group opened by V(-1964641474). The open and the close must stay paired.
            composerImpl.r(false);
            n0_2.b(shareText, androidx.compose.foundation.c_2.k(companion, false, null, shareClick, 7), textColor, 0L, null, fontweight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 196992, 0, 65496);
            ComponentsKt.ActionButton(LayoutUtils.stringResource(R.string.visit_altimeter, composerImpl),
                    onVisit, null, null, composerImpl, dirty & 0x70, 12);
            // The first r(true) ends the panel node and the second ends the outer column, matching
            // the two node starts above.
            composerImpl.r(true);
            composerImpl.r(true);
        }
        // Runs whether or not the body was skipped, so the scope can restart with the same
        // arguments.
        ScopeUpdateScope scopeupdatescope = composerImpl.t();
        if (scopeupdatescope != null) {
            scopeupdatescope.block = new WebPanelScreenKt$WebPanelContent$2(onShare, onVisit, contentModifier, changed, defaults);
        }
    }

    /**
     * Resolves the view model and wires its callbacks into WebPanelScreen. Bits 0, 1 and 2 of
     * defaults mark onBackClick, modifier and view model as defaulted.
     */
    public static final void WebPanelRoute(Function0 onBackClick, Modifier modifier, WebPanelViewModel webpanelviewmodel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-2125970822);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onBackClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int viewModelDefault = defaults & 4;
        if (viewModelDefault != 0) {
            // A defaulted view model is marked with 0x80 in its slot.
            dirty |= 0x80;
        }
        // Skips only when the view model is defaulted and the other slots read unchanged. A view
        // model passed by the caller always runs the body.
        if (viewModelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (viewModelDefault != 0) {
                    // The view model's slot bits are cleared, because they do not describe a value
                    // from the caller.
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if (viewModelDefault != 0) {
                    composerImpl.W(1890788296);
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelFactory factory = LayoutUtils.createViewModelFactory(owner, composerImpl);
                    composerImpl.W(1729797275);
                    ViewModelExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE;
                    webpanelviewmodel = (WebPanelViewModel) ViewModelLoader.getViewModel(WebPanelViewModel.class, owner, factory, extras, composerImpl, false, false);
                    // The slot bits are cleared once the fetched instance replaces the default.
                    dirty &= ~0x380;
                }
            }
            composerImpl.s();
            Object remembered = composerImpl.K();
            ((androidx.compose.runtime.f_2) (remembered == SlotValues.EMPTY
                    ? com.google.android.material.datepicker.d_2.d(t_2.m(EmptyCoroutineContext.INSTANCE, composerImpl), composerImpl) : remembered))
                    .getClass();
            // New callback objects are made on every run. Both capture the resolved view model.
            WebPanelScreenKt$WebPanelRoute$1 onShare = new WebPanelScreenKt$WebPanelRoute$1(webpanelviewmodel);
            WebPanelScreenKt$WebPanelRoute$2 onVisit = new WebPanelScreenKt$WebPanelRoute$2(webpanelviewmodel);
            // Shifting by 6 moves onBackClick from slot 0 (0xe) to slot 2 (0x380) and modifier
            // from slot 1 (0x70) to slot 3 (0x1c00). This matches WebPanelScreen's parameter
            // order. onShare and onVisit get no change bits.
            int shiftedDirty = dirty << 6;
            WebPanelScreen(onShare, onVisit, onBackClick, modifier, composerImpl, shiftedDirty & 0x380 | shiftedDirty & 0x1c00, 0);
            ScreenEffects.register(WebPanelScreenKt$WebPanelRoute$3.INSTANCE, composerImpl, 6);
        }
        // Captured after defaults are resolved, so a restart reuses the fetched view model and the
        // chosen modifier.
        Modifier restartModifier = modifier;
        WebPanelViewModel restartViewModel = webpanelviewmodel;
        ScopeUpdateScope scopeupdatescope = composerImpl.t();
        if (scopeupdatescope != null) {
            scopeupdatescope.block = new WebPanelScreenKt$WebPanelRoute$4(onBackClick, restartModifier, restartViewModel, changed, defaults);
        }
    }

    /**
     * The first composable lambda receives onBackClick, and the second receives the modifier and
     * both content callbacks. Bits 0 to 3 of defaults mark onShare, onVisit, onBackClick and
     * modifier as defaulted.
     */
    public static final void WebPanelScreen(Function0 onShare, Function0 onVisit, Function0 onBackClick, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onVisit, "onVisit");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-2131099271);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onShare) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(onVisit) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // Slot 2 takes 256 for changed and 128 for unchanged. A defaulted onBackClick gets
            // 0x180.
            dirty |= composerImpl.i(onBackClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            screenModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            screenModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        } else {
            screenModifier = modifier;
        }
        // 0x16db covers bit 0 and four slots. 1170 (0x492) is every slot reading unchanged, so any
        // changed callback or modifier reruns the body.
        if ((dirty & 0x16db) == 1170 && composerImpl.A()) {
            composerImpl.P();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is substituted only when the body runs. The restart lambda
                // gets screenModifier as it stands here.
                screenModifier = ModifierCompanion.INSTANCE;
            }
            g0_2.a(null, LayoutUtils.composableLambda(-2036940235, new WebPanelScreenKt$WebPanelScreen$1(onBackClick), composerImpl), null, null, null, 0, 0L,
                    0L, null, LayoutUtils.composableLambda(-670527350, new WebPanelScreenKt$WebPanelScreen$2(screenModifier, onShare, onVisit), composerImpl), composerImpl,
                    805306416, 509);
        }
        ScopeUpdateScope scopeupdatescope = composerImpl.t();
        if (scopeupdatescope != null) {
            scopeupdatescope.block = new WebPanelScreenKt$WebPanelScreen$3(onShare, onVisit, onBackClick, screenModifier, changed, defaults);
        }
    }
}
