package com.quanoria.android.apps.intro;

import alignment.Alignments;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.l0_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.f_2;
import androidx.lifecycle.j1_2;

import kotlin.jvm.internal.Intrinsics;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppButtons;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ButtonStyle;
import com.google.android.gms.internal.play_billing.t_2;

import composition.Composer;
import composition.CompositionLocals;
import composition.LocalKey;
import composition.MutableState;
import composition.NodeApplier;
import composition.RestartScope;

import coroutines.Color2;

import errors.ComposeSupport;

import extras.EmptyExtras;
import extras.ViewModelExtras;

import factory.ViewModelFactory;

import font.TextWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ColorValues;
import graphics.TintFilter;

import app.icon.FilledIcons;

import java.util.Locale;

import keyboard.ImeActions;
import keyboard.ImeOptions;

import kotlin.coroutines.EmptyCoroutineContext;

import layouts.ColumnPolicies;
import layouts.ColumnScopeImpl;
import layouts.ColumnWeights;
import layouts.HorizontalArrangement;
import layouts.Logger2;
import layouts.RowScopeImpl;
import layouts.RowWeights;
import layouts.VerticalArrangement;

import markers.SlotMarker;

import measure.LayoutPolicy;

import node.ComposeUiNode;

import painter.ImagePainter;

import paging.PageScope;

import palette.AppColors;

import app.trips.CoroutineBuilders;

import runtime.HashCombiner;
import runtime.MutableIntState;

import scale.ImageScale;

import scaling.ImageScales;

import shape.CornerShape;
import shape.CornerSize;
import shape.Shapes;

import slots.Slots;

import text.TextAppearance;

import tint.Tints;

import ui.BoxAlignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import unit.PixelSize;

import updater.NodeUpdater;

import vector.AccessibilityNodeCache;

import viewmodel.ComposeHelpers;

public abstract class IntroScreenKt {

    public static final void IntroRoute(boolean showIntro, Function0 onLogin, Function0 onSkip, Modifier modifier,
            IntroViewModel model, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(360470058);
        int dirty;
        if (($default & 1) != 0) {
            // A defaulted parameter puts 6 (0b110) in its slot. The skip test looks only at the
            // slot's lowest and highest bits, so 6 reads as unchanged.
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            // Each parameter owns three bits, starting at bit 1. showIntro gets 4 when
            // h(showIntro) is true and 2 otherwise. This is skipped when the caller already filled
            // the slot, that is when $changed & 0xe is non-zero.
            dirty = (composerImpl.h(showIntro) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.i(onLogin) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.i(onSkip) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if (($changed & 0x1c00) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int modelDefault = $default & 0x10;
        if (modelDefault != 0) {
            // A defaulted model sets 0x2000, the low bit of its slot (bits 13–15), so it counts as
            // unchanged in the test below.
            dirty |= 0x2000;
        }
        IntroViewModel viewModel;
        // Skipping needs the model to be left to its default. A caller-supplied IntroViewModel
        // never gets a change bit in dirty, so it can never read as unchanged. The mask 0xb6db
        // keeps bit 0 plus the lowest and highest bit of each of the five 3-bit slots. 9362
        // (0x2492) sets bits 1, 4, 7, 10 and 13, so every slot must show its "same" bit, with no
        // "different" bit and bit 0 clear.
        if (modelDefault == 16 && (0xb6db & dirty) == 9362 && composerImpl.A()) {
            composerImpl.P();
            viewModel = model;
        } else {
            composerImpl.R();
            // When bit 0 of $changed is set and z() is false, no default is applied. The passed
            // modifier and model are used exactly as given.
            if (($changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (modelDefault != 0) {
                    dirty &= ~0xe000;
                }
                viewModel = model;
            } else {
                // Defaults are applied only after the skip test. On a skipped pass currentModifier
                // keeps the passed value, which is then handed to the restart callback.
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.INSTANCE;
                }
                if (modelDefault != 0) {
                    composerImpl.W(1890788296);
                    j1_2 owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    // The route requires a ViewModelStoreOwner. Without one it throws
                    // IllegalStateException instead of building a model.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelFactory factory = LayoutUtils.viewModelFactory(owner, composerImpl);
                    composerImpl.W(1729797275);
                    // Only an owner that is a j_2 supplies its default creation extras. Any other
                    // owner gets EmptyExtras.
                    ViewModelExtras extras = owner instanceof androidx.lifecycle.j_2
                            ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                    viewModel = (IntroViewModel) ComposeHelpers.obtainViewModel(IntroViewModel.class, owner, factory,
                            extras, composerImpl, false, false);
                    // Once the model comes from the owner, its slot (bits 13–15) is cleared. Only
                    // showIntro's slot is passed on below.
                    dirty &= ~0xe000;
                } else {
                    viewModel = model;
                }
            }
            composerImpl.s();
            // Only showIntro's change bits (dirty & 0xe) are forwarded here. The other values
            // reach the content through the lambda's captured fields.
            androidx.compose.animation.a_2.f(showIntro, null, null, null, null,
                    LayoutUtils.composableLambda(-869478142,
                            new IntroScreenKt$IntroRoute$1(viewModel, onLogin, onSkip, currentModifier), composerImpl),
                    composerImpl, dirty & 0xe | 0x30000, 30);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            // The callback gets the original $changed and $default, not dirty. A defaulted
            // modifier or model therefore goes through the default branches again on restart.
            scope.onRestart = new IntroScreenKt$IntroRoute$2(showIntro, onLogin, onSkip, currentModifier, viewModel,
                    $changed, $default);
        }
    }

    public static final void IntroScreen(String dataSafeTitle, Function1 onSetRescueNumber, Function0 onLogin,
            Function0 onSkip, Modifier modifier, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(310014207);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.g(dataSafeTitle) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.i(onSetRescueNumber) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.i(onLogin) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.i(onSkip) ? 2048 : 1024;
        }
        int modifierDefault = $default & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((0xe000 & $changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // There are five tracked slots: title, the three callbacks and modifier. 9362 requires all
        // five to read unchanged, as in IntroRoute.
        if ((0xb6db & dirty) == 9362 && composerImpl.A()) {
            composerImpl.P();
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            BoxAlignment alignment = Alignments.CENTER;
            LayoutPolicy boxPolicy = androidx.compose.foundation.layout.e_2.e(alignment, false);
            int compositeKeyHash = composerImpl.P;
            CompositionLocals localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, currentModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            // This check is read once and reused for the inner content box below.
            boolean validApplier = composerImpl.a instanceof NodeApplier;
            // If the applier is not a NodeApplier, no node is created. invalidApplier runs, and if
            // it returns, throw null raises a NullPointerException.
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, localMap, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            // The key hash is written when O is true or when K() yields a different value, so an
            // unchanged hash is not written again.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, materialized, setModifier);
            ImagePainter background = CoroutineBuilders.painter(R.drawable.bg, composerImpl);
            ImageScale backgroundScale = ImageScales.BACKGROUND;
            FillElement fillElement = q_2.c;
            // The background image spans the whole outer box through fillElement. It is emitted
            // before the content box.
            androidx.compose.foundation.c_2.c(background, null, fillElement, null, backgroundScale, 0.0F, null,
                    composerImpl, 25016, 104);
            // This second box uses the same center alignment and also fills its parent. The
            // caller's modifier is applied only to the outer box.
            LayoutPolicy contentPolicy = androidx.compose.foundation.layout.e_2.e(alignment, false);
            int contentKeyHash = composerImpl.P;
            CompositionLocals contentLocalMap = composerImpl.n();
            Modifier contentModifier = androidx.compose.ui.b_2.e(composerImpl, fillElement);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, contentPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, contentLocalMap, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), contentKeyHash)) {
                HashCombiner.updateKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, contentModifier, setModifier);
            // Slots 0–3 line up with IntroContent's first four parameters, so they pass through
            // unshifted; a changed title (4) stays 4. The modifier slot is dropped: null with
            // $default 16 makes IntroContent fall back to ModifierCompanion.
            IntroContent(dataSafeTitle, onSetRescueNumber, onLogin, onSkip, null, composerImpl,
                    dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00, 16);
            composerImpl.r(true);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new IntroScreenKt$IntroScreen$2(dataSafeTitle, onSetRescueNumber, onLogin, onSkip,
                    currentModifier, $changed, $default);
        }
    }

    public static final void IntroContent(String dataSafeTitle, Function1 onSetRescueNumber, Function0 onLogin,
            Function0 onSkip, Modifier modifier, Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1332753614);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.g(dataSafeTitle) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.i(onSetRescueNumber) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.i(onLogin) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.i(onSkip) ? 2048 : 1024;
        }
        int modifierDefault = $default & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((0xe000 & $changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        if ((dirty & 0xb6db) == 9362 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Object rememberedScope = composerImpl.K();
            SlotMarker empty = Slots.EMPTY;
            // The coroutine scope is reused from the slot when one is stored. Only an EMPTY slot
            // creates a new one, so the arrow handlers keep the same scope across passes.
            Color2 coroutineScope = ((f_2) (rememberedScope == empty
                    ? com.google.android.material.datepicker.d_2.d(t_2.m(EmptyCoroutineContext.a, composerImpl),
                            composerImpl)
                    : rememberedScope)).a;
            // The pager starts on page 0.
            androidx.compose.foundation.pager.a_2 pagerState = androidx.compose.foundation.pager.e_2.b(0,
                    IntroScreenKt$IntroContent$pagerState$1.INSTANCE, composerImpl, 384, 3);
            Modifier columnModifier = q_2.d(currentModifier);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.c,
                    centerHorizontally, composerImpl, 48);
            int columnKeyHash = composerImpl.P;
            CompositionLocals columnLocalMap = composerImpl.n();
            Modifier columnMaterialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            boolean validApplier = composerImpl.a instanceof NodeApplier;
            // Read once and reused by the row, back-arrow and forward-arrow boxes below.
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
            NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.d_2.e;
            NodeUpdater.set(composerImpl, columnLocalMap, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), columnKeyHash)) {
                HashCombiner.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.d_2.c;
            NodeUpdater.set(composerImpl, columnMaterialized, setModifier);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            androidx.compose.foundation.lazy.e_2 lazyListState = androidx.compose.foundation.lazy.f_2.a(0, composerImpl,
                    3);
            Integer currentPage = pagerState.k();
            composerImpl.V(-1351549045);
            // The non-short-circuit | makes both g calls run on every pass, even when the first is
            // true. The block is rebuilt only when one of the two state objects changes or nothing
            // is stored yet.
            boolean syncChanged = composerImpl.g(pagerState) | composerImpl.g(lazyListState);
            Object syncEffect = composerImpl.K();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new IntroScreenKt$IntroContent$1$1$1(pagerState, lazyListState, null);
                composerImpl.f0(syncEffect);
            }
            Function2 syncBlock = (Function2) syncEffect;
            composerImpl.r(false);
            // currentPage goes in with the sync block, so the pager's page and the indicator list
            // state are tied together through this call.
            t_2.e(currentPage, syncBlock, composerImpl);
            FillElement fillElement = q_2.c;
            androidx.compose.foundation.pager.b_2.a(pagerState, ColumnWeights.weight(columnScope, fillElement, 1.0F),
                    null, null, 0, 0.0F, null, null, false, false, null, null, null,
                    LayoutUtils.composableLambda(1857747942,
                            new IntroScreenKt$IntroContent$1$2(dataSafeTitle, onSetRescueNumber, onLogin, onSkip),
                            composerImpl),
                    composerImpl, 0, 3072, 8188);
            Modifier rowModifier = q_2.f(companion);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            androidx.compose.foundation.layout.p_2 rowPolicy = Logger2.rowMeasurePolicy(
                    androidx.compose.foundation.layout.a_2.a, centerVertically, composerImpl, 48);
            int rowKeyHash = composerImpl.P;
            CompositionLocals rowLocalMap = composerImpl.n();
            Modifier rowMaterialized = androidx.compose.ui.b_2.e(composerImpl, rowModifier);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, rowLocalMap, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), rowKeyHash)) {
                HashCombiner.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // These sizes (24 horizontal, 16 bottom, 8 top, 32 square) are repeated for the
            // forward arrow.
            float horizontalPadding = 24;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.p(companion, horizontalPadding, 0.0F, 2);
            float bottomPadding = 16;
            Modifier bottomPaddedModifier = androidx.compose.foundation.layout.b_2.r(paddedModifier, 0.0F, 0.0F, 0.0F,
                    bottomPadding, 7);
            float topPadding = 8;
            Modifier topPaddedModifier = androidx.compose.foundation.layout.b_2.r(bottomPaddedModifier, 0.0F,
                    topPadding, 0.0F, 0.0F, 13);
            float arrowSize = 32;
            Modifier backModifier = q_2.n(topPaddedModifier, arrowSize);
            BoxAlignment center = Alignments.CENTER;
            LayoutPolicy backPolicy = androidx.compose.foundation.layout.e_2.e(center, false);
            int backKeyHash = composerImpl.P;
            CompositionLocals backLocalMap = composerImpl.n();
            Modifier backMaterialized = androidx.compose.ui.b_2.e(composerImpl, backModifier);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, backPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, backLocalMap, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), backKeyHash)) {
                HashCombiner.updateKeyHash(backKeyHash, composerImpl, backKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, backMaterialized, setModifier);
            composerImpl.V(220902972);
            // The page is read once here for the back arrow. The forward arrow below reads k()
            // again.
            int page = pagerState.k();
            ImageScale arrowScale = ImageScales.ARROW_ICON;
            // The back arrow is hidden on the first page
            if (page != 0) {
                AccessibilityNodeCache backIcon = FilledIcons.ArrowBackIos;
                TintFilter tint = Tints.tint(5, ColorValues.CONTENT);
                // The click handler captures pagerState and the remembered coroutineScope. It is
                // built anew on each pass.
                androidx.compose.foundation.c_2.d(backIcon,
                        androidx.compose.foundation.c_2.k(fillElement, false, null,
                                new IntroScreenKt$IntroContent$1$3$1$1(pagerState, coroutineScope), 7),
                        arrowScale, tint, composerImpl, 1597488, 40);
            }
            composerImpl.r(false);
            composerImpl.r(true);
            // Equal 1.0 weights on both sides of the indicator list split the leftover row width
            // evenly. That centers the list only while both arrow boxes have the same size.
            androidx.compose.foundation.layout.b_2.c(RowWeights.weight(rowScope, companion, 1.0F), composerImpl);
            Modifier indicatorModifier = q_2.r(q_2.g(companion, 50), 122);
            HorizontalArrangement indicatorArrangement = androidx.compose.foundation.layout.a_2.e;
            composerImpl.V(-214527292);
            boolean indicatorChanged = composerImpl.g(pagerState) | composerImpl.g(lazyListState);
            Object indicatorContent = composerImpl.K();
            // Same keying as the sync block: the items lambda is rebuilt only when pagerState or
            // lazyListState changes.
            if (indicatorChanged || indicatorContent == empty) {
                indicatorContent = new IntroScreenKt$IntroContent$1$3$2$1(pagerState, lazyListState);
                composerImpl.f0(indicatorContent);
            }
            Function1 indicatorItems = (Function1) indicatorContent;
            composerImpl.r(false);
            androidx.compose.foundation.lazy.a_2.c(indicatorModifier, lazyListState, null, false, indicatorArrangement,
                    centerVertically, null, false, indicatorItems, composerImpl, 221190, 204);
            androidx.compose.foundation.layout.b_2.c(RowWeights.weight(rowScope, companion, 1.0F), composerImpl);
            // This is built exactly like backModifier. Keep the two in step, or the indicator list
            // shifts off center.
            Modifier forwardModifier = q_2.n(androidx.compose.foundation.layout.b_2.r(
                    androidx.compose.foundation.layout.b_2.r(
                            androidx.compose.foundation.layout.b_2.p(companion, horizontalPadding, 0.0F, 2), 0.0F,
                            0.0F, 0.0F, bottomPadding, 7),
                    0.0F, topPadding, 0.0F, 0.0F, 13), arrowSize);
            LayoutPolicy forwardPolicy = androidx.compose.foundation.layout.e_2.e(center, false);
            int forwardKeyHash = composerImpl.P;
            CompositionLocals forwardLocalMap = composerImpl.n();
            Modifier forwardMaterialized = androidx.compose.ui.b_2.e(composerImpl, forwardModifier);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, forwardPolicy, setMeasurePolicy);
            NodeUpdater.set(composerImpl, forwardLocalMap, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), forwardKeyHash)) {
                HashCombiner.updateKeyHash(forwardKeyHash, composerImpl, forwardKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, forwardMaterialized, setModifier);
            composerImpl.V(220995305);
            // The forward arrow is hidden on the last page
            if (pagerState.k() < pagerState.n() - 1) {
                AccessibilityNodeCache forwardIcon = FilledIcons.ArrowForwardIos;
                TintFilter tint = Tints.tint(5, ColorValues.CONTENT);
                androidx.compose.foundation.c_2.d(forwardIcon,
                        androidx.compose.foundation.c_2.k(fillElement, false, null,
                                new IntroScreenKt$IntroContent$1$3$3$1(pagerState, coroutineScope), 7),
                        arrowScale, tint, composerImpl, 1597488, 40);
            }
            composerImpl.r(false);
            composerImpl.r(true);
            composerImpl.r(true);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new IntroScreenKt$IntroContent$2(dataSafeTitle, onSetRescueNumber, onLogin, onSkip,
                    currentModifier, $changed, $default);
        }
    }

    public static final void PageKeepData(Function0 onLogin, Function0 onSkip, Modifier modifier, Composer composer,
            int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-1071775707);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.i(onLogin) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.i(onSkip) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // There are three slots: onLogin, onSkip and modifier. Mask 0x2db with value 146 (0x92)
        // needs bits 1, 4 and 7 set and their high bits clear.
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.n(q_2.d(currentModifier), 24);
            VerticalArrangement top = androidx.compose.foundation.layout.a_2.a;
            float spacing = 8;
            h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(spacing),
                    Alignments.PAGE_CONTENT, composerImpl, 6);
            int compositeKeyHash = composerImpl.P;
            CompositionLocals localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            String title = LayoutUtils.stringResource(R.string.intro_keep_data_safe, composerImpl);
            LocalKey typographyKey = p0_2.a;
            TextAppearance titleStyle = ((MutableIntState) composerImpl.l(typographyKey)).title;
            TextWeight headline = TextWeight.HEADLINE;
            long textColor = ColorValues.CONTENT;
            n0_2.b(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            // The weight-1 item between the title and the rest takes the leftover column height.
            // The title stays at the top and the login text and buttons sit at the bottom.
            androidx.compose.foundation.layout.b_2.c(ColumnWeights.weight(columnScope, companion, 1.0F), composerImpl);
            n0_2.b(LayoutUtils.stringResource(R.string.intro_login_by, composerImpl), null, textColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((MutableIntState) composerImpl.l(typographyKey)).body, composerImpl, 384, 0, 65530);
            // Both buttons fill the width and get a top padding equal to spacing (8), the same
            // value as the column's spacing.
            AppButtons.AppButton(LayoutUtils.stringResource(R.string.login, composerImpl), onLogin,
                    androidx.compose.foundation.layout.b_2.r(q_2.f(companion), 0.0F, spacing, 0.0F, 0.0F, 13), null,
                    composerImpl, dirty << 3 & 0x70 | 0x180, 8);
            String skipText = LayoutUtils.stringResource(R.string.skip, composerImpl);
            ButtonStyle style = ButtonStyle.WHITE;
            AppButtons.AppButton(skipText, onSkip,
                    androidx.compose.foundation.layout.b_2.r(q_2.f(companion), 0.0F, spacing, 0.0F, 0.0F, 13), style,
                    composerImpl, dirty & 0x70 | 0xd80, 0);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new PageKeepDataKt$PageKeepData$2(onLogin, onSkip, currentModifier, $changed, $default);
        }
    }

    public static final void PageObtaNo(Modifier modifier, Composer composer, int $changed, int $default) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1069317209);
        int modifierDefault = $default & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
            dirty = $changed;
        }
        // There is one slot, the modifier. Mask 0xb with value 2 means the modifier is unchanged
        // and bit 0 is clear.
        if ((dirty & 0xb) == 2 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.n(q_2.d(currentModifier), 24);
            VerticalArrangement top = androidx.compose.foundation.layout.a_2.a;
            h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(8),
                    Alignments.PAGE_CONTENT, composerImpl, 6);
            int compositeKeyHash = composerImpl.P;
            CompositionLocals localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            String title = LayoutUtils.stringResource(R.string.intro_quick_ride, composerImpl);
            LocalKey typographyKey = p0_2.a;
            TextAppearance titleStyle = ((MutableIntState) composerImpl.l(typographyKey)).title;
            TextWeight headline = TextWeight.HEADLINE;
            long textColor = ColorValues.CONTENT;
            n0_2.b(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            androidx.compose.foundation.layout.b_2.c(ColumnWeights.weight(columnScope, companion, 1.0F), composerImpl);
            String subtitle = LayoutUtils.stringResource(R.string.intro_take_advantage, composerImpl);
            TextAppearance subtitleStyle = ((MutableIntState) composerImpl.l(typographyKey)).subtitle;
            n0_2.b(subtitle, null, AppColors.ACCENT, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, subtitleStyle, composerImpl, 196608, 0, 65498);
            n0_2.b(LayoutUtils.stringResource(R.string.intro_press_play, composerImpl), null, textColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((MutableIntState) composerImpl.l(typographyKey)).body, composerImpl, 384, 0, 65530);
            // The preview is called with null and default bit 1, so it uses its own default
            // modifier.
            ObtaNoPreview(null, composerImpl, 0, 1);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new PageObtaNoKt$PageObtaNo$2(currentModifier, $changed, $default);
        }
    }

    public static final void PageSOS(String rescueNumber, Function1 onSetRescueNumber, Modifier modifier,
            Composer composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-738602809);
        int dirty;
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            dirty = (composerImpl.g(rescueNumber) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composerImpl.i(onSetRescueNumber) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x380) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // The same three-slot test as PageKeepData, for rescueNumber, onSetRescueNumber and
        // modifier.
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.n(q_2.d(currentModifier), 24);
            VerticalArrangement top = androidx.compose.foundation.layout.a_2.a;
            h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(8),
                    Alignments.PAGE_CONTENT, composerImpl, 6);
            int compositeKeyHash = composerImpl.P;
            CompositionLocals localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            String title = LayoutUtils.stringResource(R.string.rescue_message_intro, composerImpl);
            LocalKey typographyKey = p0_2.a;
            TextAppearance titleStyle = ((MutableIntState) composerImpl.l(typographyKey)).title;
            TextWeight headline = TextWeight.HEADLINE;
            long textColor = ColorValues.CONTENT;
            n0_2.b(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            ImagePainter illustration = CoroutineBuilders.painter(R.drawable.img_intro_sos, composerImpl);
            ImageScale illustrationScale = ImageScales.ILLUSTRATION;
            androidx.compose.foundation.c_2.c(illustration, null,
                    columnScope.align(q_2.e(companion, 0.8F), Alignments.CENTER_HORIZONTALLY), null,
                    illustrationScale, 0.0F, null, composerImpl, 24632, 104);
            androidx.compose.foundation.layout.b_2.c(ColumnWeights.weight(columnScope, companion, 1.0F), composerImpl);
            // A null rescue number is shown as an empty field rather than passed on as null.
            String value = rescueNumber == null ? "" : rescueNumber;
            PageSOSKt$PageSOS$1$1 onImeAction = PageSOSKt$PageSOS$1$1.INSTANCE;
            // The same handler fills all six IME action slots, so every action key runs
            // PageSOSKt$PageSOS$1$1.
            ImeActions imeActions = new ImeActions(onImeAction, onImeAction, onImeAction, onImeAction, onImeAction,
                    onImeAction);
            ImeOptions imeOptions = new ImeOptions(0, 3);
            float fieldSpacing = 12;
            // fieldSpacing (12) is both the field's corner radius and the gap below the field.
            CornerShape fieldShape = Shapes.rounded(fieldSpacing);
            // dirty & 0x70 forwards onSetRescueNumber's slot unchanged, since it is the second
            // parameter in both calls. Every edit goes straight to onSetRescueNumber.
            l0_2.a(value, onSetRescueNumber,
                    androidx.compose.foundation.layout.b_2.r(q_2.f(currentModifier), 0.0F, 0.0F, 0.0F, fieldSpacing,
                            7),
                    false, false, null, PageSOSLambdas.LABEL, null, null, null, null, null, null, false, null,
                    imeOptions, imeActions, true, 1, 0, null, fieldShape, null, composerImpl,
                    dirty & 0x70 | 0x180000, 113442816, 0, 5799864);
            n0_2.b(LayoutUtils.stringResource(R.string.rescue_message_description_intro, composerImpl), null,
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((MutableIntState) composerImpl.l(typographyKey)).body, composerImpl, 384, 0, 65530);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new PageSOSKt$PageSOS$2(rescueNumber, onSetRescueNumber, currentModifier, $changed,
                    $default);
        }
    }

    public static final void PageWelcome(Modifier modifier, Composer composer, int $changed, int $default) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1596761081);
        int modifierDefault = $default & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
            dirty = $changed;
        }
        // The same one-slot test as PageObtaNo.
        if ((dirty & 0xb) == 2 && composerImpl.A()) {
            composerImpl.P();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.n(q_2.d(currentModifier), 24);
            VerticalArrangement top = androidx.compose.foundation.layout.a_2.a;
            h_2 columnPolicy = ColumnPolicies.columnMeasurePolicy(androidx.compose.foundation.layout.a_2.g(8),
                    Alignments.PAGE_CONTENT, composerImpl, 6);
            int compositeKeyHash = composerImpl.P;
            CompositionLocals localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
            String title = LayoutUtils.stringResource(R.string.intro_welcome, composerImpl);
            LocalKey typographyKey = p0_2.a;
            TextAppearance titleStyle = ((MutableIntState) composerImpl.l(typographyKey)).title;
            TextWeight headline = TextWeight.HEADLINE;
            long textColor = ColorValues.CONTENT;
            n0_2.b(title, null, textColor, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 196992, 0, 65498);
            androidx.compose.foundation.layout.b_2.c(ColumnWeights.weight(columnScope, companion, 1.0F), composerImpl);
            String subtitle = LayoutUtils.stringResource(R.string.intro_have_fun_skiing, composerImpl);
            TextAppearance subtitleStyle = ((MutableIntState) composerImpl.l(typographyKey)).subtitle;
            n0_2.b(subtitle, null, AppColors.ACCENT, 0L, null, headline, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, subtitleStyle, composerImpl, 196608, 0, 65498);
            n0_2.b(LayoutUtils.stringResource(R.string.intro_keep_track_of_routes, composerImpl), null, textColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((MutableIntState) composerImpl.l(typographyKey)).body, composerImpl, 384, 0, 65530);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new PageWelcomeKt$PageWelcome$2(currentModifier, $changed, $default);
        }
    }

    public static final void PagesContent(PageScope pageScope, int page, String rescueNumber,
            Function1 onSetRescueNumber, Function0 onLogin, Function0 onSkip, Modifier modifier, Composer composer,
            int $changed, int $default) {
        // pageScope is checked for null but otherwise used only by the restart callback.
        Intrinsics.checkNotNullParameter(pageScope, "<this>");
        Intrinsics.checkNotNullParameter(onSetRescueNumber, "onSetRescueNumber");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        Intrinsics.checkNotNullParameter(onSkip, "onSkip");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1038598239);
        int dirty;
        if (($default & 1) != 0) {
            // page uses slot 1 (bits 4–6) because slot 0 belongs to the receiver. No branch ever
            // fills slot 0.
            dirty = $changed | 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty = (composerImpl.e(page) ? 32 : 16) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composerImpl.g(rescueNumber) ? 256 : 128;
        }
        if (($default & 4) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composerImpl.i(onSetRescueNumber) ? 2048 : 1024;
        }
        if (($default & 8) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & $changed) == 0) {
            dirty |= composerImpl.i(onLogin) ? 16384 : 8192;
        }
        if (($default & 0x10) != 0) {
            dirty |= 196608;
        } else if ((0x70000 & $changed) == 0) {
            dirty |= composerImpl.i(onSkip) ? 131072 : 65536;
        }
        int modifierDefault = $default & 0x20;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            currentModifier = modifier;
        } else if ((0x380000 & $changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 1048576 : 524288;
        } else {
            currentModifier = modifier;
        }
        // The receiver's slot (bits 1–3) lies outside mask 0x2db6d1, so pageScope never prevents
        // skipping. 599184 (0x92490) requires the six other slots to read unchanged.
        if ((0x2db6d1 & dirty) == 599184 && composerImpl.A()) {
            composerImpl.P();
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.INSTANCE;
            }
            // 0 is Welcome, 1 ObtaNo, 2 SOS and 3 KeepData. Any other page value renders no
            // page content.
            if (page != 0) {
                if (page != 1) {
                    if (page != 2) {
                        if (page != 3) {
                            composerImpl.V(1286381999);
                        } else {
                            composerImpl.V(1286262649);
                            int shifted = dirty >> 12;
                            // dirty >> 12 moves onLogin (bits 13–15) to bits 1–3 and onSkip (bits
                            // 16–18) to bits 4–6. A changed onSkip, 131072, becomes 32.
                            PageKeepData(onLogin, onSkip, null, composerImpl, shifted & 0xe | shifted & 0x70, 4);
                        }
                    } else {
                        composerImpl.V(1286070201);
                        int shifted = dirty >> 6;
                        // dirty >> 6 brings rescueNumber (bits 7–9) to 1–3 and onSetRescueNumber
                        // (bits 10–12) to 4–6. dirty >> 12 & 0x380 moves the modifier (bits 19–21)
                        // to 7–9. A changed modifier, 1048576, becomes 256.
                        PageSOS(rescueNumber, onSetRescueNumber, currentModifier, composerImpl,
                                shifted & 0x70 | shifted & 0xe | dirty >> 12 & 0x380, 0);
                    }
                } else {
                    composerImpl.V(1285966103);
                    // dirty >> 18 & 0xe moves the modifier slot (bits 19–21) to bits 1–3. 1048576
                    // becomes 4.
                    PageObtaNo(currentModifier, composerImpl, dirty >> 18 & 0xe, 0);
                }
            } else {
                composerImpl.V(1285866841);
                PageWelcome(currentModifier, composerImpl, dirty >> 18 & 0xe, 0);
            }
            composerImpl.r(false);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new PagesContentKt$PagesContent$1(pageScope, page, rescueNumber, onSetRescueNumber,
                    onLogin, onSkip, currentModifier, $changed, $default);
        }
    }

    public static final void ObtaNoPreview(Modifier modifier, Composer composer, int $changed, int $default) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-2051983678);
        Modifier currentModifier;
        // No parameter is compared here. The body is skipped whenever bit 0 of $changed is clear
        // and A() holds, whatever modifier is passed.
        if (($changed & 1) == 0 && composerImpl.A()) {
            composerImpl.P();
            currentModifier = modifier;
        } else {
            int modifierDefault = $default & 1;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            currentModifier = modifierDefault != 0 ? companion : modifier;
            composerImpl.V(1131920566);
            Object rememberedSize = composerImpl.K();
            SlotMarker empty = Slots.EMPTY;
            // The size state is created once with 0L and taken from the slot on later passes.
            MutableState size = (MutableState) (rememberedSize == empty
                    ? ComposeHelpers.rememberState(0L, composerImpl) : rememberedSize);
            composerImpl.r(false);
            long accent = AppColors.ACCENT;
            CornerShape defaultShape = Shapes.DEFAULT;
            // One corner size of 30 is used for all four corners of the accent background.
            CornerSize corner = ComposeSupport.cornerSize(30);
            Modifier background = androidx.compose.foundation.c_2.f(companion, accent,
                    new CornerShape(corner, corner, corner, corner));
            composerImpl.V(1131928018);
            Object rememberedCallback = composerImpl.K();
            // The callback is stored only when the slot is EMPTY and needs no key. It captures
            // only size, which is itself reused from the slot.
            if (rememberedCallback == empty) {
                rememberedCallback = new PageObtaNoKt$ObtaNoPreview$1$1(size);
                composerImpl.f0(rememberedCallback);
            }
            Function1 onSizeChanged = (Function1) rememberedCallback;
            composerImpl.r(false);
            Modifier measuredModifier = androidx.compose.ui.layout.d_2.n(background, onSizeChanged);
            LayoutPolicy boxPolicy = androidx.compose.foundation.layout.e_2.e(Alignments.CENTER, false);
            int compositeKeyHash = composerImpl.P;
            CompositionLocals localMap = composerImpl.n();
            Modifier materialized = androidx.compose.ui.b_2.e(composerImpl, measuredModifier);
            ComposeUiNode.INSTANCE.getClass();
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(constructor);
            } else {
                composerImpl.i0();
            }
            NodeUpdater.set(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
            NodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            Function2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.K(), compositeKeyHash)) {
                HashCombiner.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d_2.c);
            androidx.compose.foundation.layout.g_2 boxScope = androidx.compose.foundation.layout.g_2.a;
            ImagePainter union = CoroutineBuilders.painter(R.drawable.quick_ride_union, composerImpl);
            ImageScale unionScale = ImageScales.PREVIEW_IMAGE;
            // The image height follows the measured size of the box
            androidx.compose.foundation.c_2.c(union, "",
                    q_2.g(boxScope.a(companion, Alignments.PREVIEW_IMAGE),
                            coil.a_2.c(PixelSize.height(((PixelSize) size.getValue()).packed), composerImpl)),
                    null, unionScale, 0.0F, null, composerImpl, 24632, 104);
            // Locale.ROOT keeps upper-casing independent of the device locale; under a Turkish
            // locale "i" would otherwise become a dotted capital.
            String label = LayoutUtils.stringResource(R.string.quick_ride, composerImpl).toUpperCase(Locale.ROOT);
            // The upper-cased label is asserted non-null before use.
            Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
            TextAppearance labelStyle = ((MutableIntState) composerImpl.l(p0_2.a)).label;
            TextWeight labelWeight = TextWeight.LABEL;
            long textColor = ColorValues.CONTENT;
            Modifier labelModifier = androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.b_2.p(companion, 16, 0.0F, 2), 0.0F, 12, 1);
            n0_2.b(label, labelModifier, textColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composerImpl, 197040, 0, 65496);
            composerImpl.r(true);
        }
        RestartScope scope = composerImpl.t();
        if (scope != null) {
            scope.onRestart = new PageObtaNoKt$ObtaNoPreview$3(currentModifier, $changed, $default);
        }
    }
}
