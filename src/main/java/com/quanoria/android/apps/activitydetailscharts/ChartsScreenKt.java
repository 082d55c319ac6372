package com.quanoria.android.apps.activitydetailscharts;

import a2.p_2;
import a2.s0_2;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.g0_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import chartdata.ChartData;

import ui.state.UiState;

import e2.a1;
import e2.g1_2;
import e2.g_2;

import app.config.b_2;

import i1.c_2;
import i1.k_2;

import jn.e_2;

import km.f_2;

import p2.j_2;
import p2.m_2;

import qh.b0_2;

import u3.c0_2;

import units.format.Display2;

import z3.n_2;

public abstract class ChartsScreenKt {
    /**
     * Places the title above the content in a column with a 12 gap. Each argument has a 3-bit slot
     * in dirty: title bits 1-3 (0xe), content bits 4-6 (0x70), modifier bits 7-9 (0x380).
     */
    public static final void ChartTitleableContent(String title, e_2 content, m_2 modifier, g_2 composer, int changed, int defaults) {
        gi.a_2.n(title, "title");
        gi.a_2.n(content, "content");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-1454399968);
        int dirty;
        // A set bit in defaults marks an omitted argument. The values 6, 0x30 and 0x180 make that
        // slot pass the skip test below.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(content) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // The 0x2db mask keeps bit 0 and the low and high bit of each slot. Only 2 + 16 + 128 =
        // 146 skips the body. A slot value of 4, 32 or 256 fails the test and forces a full run.
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            j_2 companion = j_2.b;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            m_2 filledModifier = q_2.f(resolvedModifier);
            p2.e_2 alignment = b_2.X;
            c_2 arrangements = androidx.compose.foundation.layout.a_2.a;
            // The column gap and the title padding share this value, so changing it moves both.
            float spacing = 12;
            h_2 measurePolicy = k_2.a(androidx.compose.foundation.layout.a_2.g(spacing), alignment, composerImpl, 54);
            int compositeKey = composerImpl.P;
            a1 localMap = composerImpl.n();
            m_2 materializedModifier = androidx.compose.ui.b_2.e(composerImpl, filledModifier);
            n3.c_2.z0.getClass();
            jn.a_2 nodeFactory = androidx.compose.ui.node.d_2.b;
            if (!(composerImpl.a instanceof e2.d_2)) {
                h0.e_2.v();
                throw null;
            }
            composerImpl.Z();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.i0();
            }
            k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
            k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
            e_2 setCompositeKey = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !gi.a_2.g(composerImpl.K(), compositeKey)) {
                p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            k0.g_2.M(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
            c0_2 textStyle = ((s0_2) composerImpl.l(p0_2.a)).g;
            n_2 fontWeight = n_2.i;
            n0_2.b(title, androidx.compose.foundation.layout.b_2.n(companion, spacing), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composerImpl, dirty & 0xe | 0x30030, 0, 65500);
            // Shifting by 3 moves content's slot from bits 4-6 down to bits 1-3, its position as
            // the first argument of this call.
            q.c_2.t(dirty >> 3 & 0xe, content, composerImpl, true);
        }
        g1_2 updateScope = composerImpl.t();
        if (updateScope != null) {
            // Records a call with the original changed and defaults, so a rerun repeats the same
            // default decisions.
            updateScope.d = new ChartsScreenKt$ChartTitleableContent$2(title, content, resolvedModifier, changed, defaults);
        }
    }

    /**
     * Lays out four cards in fixed order, each given the same data and display and spaced 8 apart.
     * There is no skip test, so every call lays out all four.
     */
    public static final void ChartsContent(ChartData data, Display2 display, m_2 modifier, g_2 composer, int changed, int defaults) {
        gi.a_2.n(data, "data");
        gi.a_2.n(display, "display");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-2079201123);
        j_2 companion = j_2.b;
        m_2 resolvedModifier;
        // Only the 4 flag, the modifier, is honoured; data and display must always be passed.
        if ((defaults & 4) != 0) {
            resolvedModifier = companion;
        } else {
            resolvedModifier = modifier;
        }
        m_2 scrollModifier = androidx.compose.foundation.c_2.r(q_2.d(resolvedModifier), androidx.compose.foundation.c_2.p(composerImpl), false, 14);
        c_2 arrangements = androidx.compose.foundation.layout.a_2.a;
        h_2 measurePolicy = k_2.a(androidx.compose.foundation.layout.a_2.g(8), b_2.X, composerImpl, 6);
        int compositeKey = composerImpl.P;
        a1 localMap = composerImpl.n();
        m_2 materializedModifier = androidx.compose.ui.b_2.e(composerImpl, scrollModifier);
        n3.c_2.z0.getClass();
        jn.a_2 nodeFactory = androidx.compose.ui.node.d_2.b;
        if (!(composerImpl.a instanceof e2.d_2)) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        k0.g_2.M(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f);
        k0.g_2.M(composerImpl, localMap, androidx.compose.ui.node.d_2.e);
        e_2 setCompositeKey = androidx.compose.ui.node.d_2.i;
        if (composerImpl.O || !gi.a_2.g(composerImpl.K(), compositeKey)) {
            p_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
        }
        k0.g_2.M(composerImpl, materializedModifier, androidx.compose.ui.node.d_2.c);
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(54, 0, composerImpl, companion,
                b0_2.H(1099805283, new ChartsScreenKt$ChartsContent$1$1(data, display), composerImpl));
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(54, 0, composerImpl, companion,
                b0_2.H(1059567002, new ChartsScreenKt$ChartsContent$1$2(data, display), composerImpl));
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(54, 0, composerImpl, companion,
                b0_2.H(1069337563, new ChartsScreenKt$ChartsContent$1$3(data, display), composerImpl));
        com.quanoria.android.apps.webcam.coredesignsystem.component.Cards.ContentCard(54, 0, composerImpl, companion,
                b0_2.H(1079108124, new ChartsScreenKt$ChartsContent$1$4(data, display), composerImpl));
        composerImpl.r(true);
        g1_2 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new ChartsScreenKt$ChartsContent$2(data, display, resolvedModifier, changed, defaults);
        }
    }

    /**
     * Slots: onBack uses bits 1-3, modifier bits 4-6 and model bits 7-9 (0x380).
     */
    public static final void ChartsRoute(jn.a_2 onBack, m_2 modifier, ChartsViewModel model, g_2 composer, int changed, int defaults) {
        gi.a_2.n(onBack, "onBack");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-756244293);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int modelDefault = defaults & 4;
        if (modelDefault != 0) {
            dirty |= 0x80;
        }
        // Skipping is allowed only when the model was omitted. A passed-in model is never
        // compared, so any explicit model forces a full run.
        if (modelDefault == 4 && (dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.P();
        } else {
            composerImpl.R();
            // When bit 0 of changed is set and this check fails, defaults are not re-applied. The
            // model slot is cleared because no comparison was made.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.P();
                if (modelDefault != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = j_2.b;
                }
                if (modelDefault != 0) {
                    composerImpl.W(1890788296);
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
                    // Without a store owner in the composition, this throws IllegalStateException
                    // instead of returning a model.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    f_2 factory = b0_2.s(owner, composerImpl);
                    composerImpl.W(1729797275);
                    a6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : a6.a_2.b;
                    model = (ChartsViewModel) q.c_2.e(ChartsViewModel.class, owner, factory, extras, composerImpl, false, false);
                    dirty &= ~0x380;
                }
            }
            composerImpl.s();
            UiState state = (UiState) androidx.lifecycle.compose.a_2.b(model.uiState, composerImpl).getValue();
            Display2 display = model.display;
            // Shifting by 6 moves onBack's slot to bits 7-9 and modifier's to bits 10-12, their
            // third and fourth positions in ChartsScreen. An onBack value of 2 becomes 128.
            int shiftedDirty = dirty << 6;
            ChartsScreen(state, display, onBack, modifier, composerImpl, shiftedDirty & 0x380 | 0x40 | shiftedDirty & 0x1c00, 0);
            com.projectoutdoor.coreui.extension.EffectExtensions.OnComposed(ChartsScreenKt$ChartsRoute$1.INSTANCE, composerImpl, 6);
        }
        // The resolved modifier and model, not the caller's originals, go into the rerun call.
        m_2 finalModifier = modifier;
        ChartsViewModel finalModel = model;
        g1_2 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new ChartsScreenKt$ChartsRoute$2(onBack, finalModifier, finalModel, changed, defaults);
        }
    }

    /**
     * There is no skip test, so every call builds both lambdas. The first receives state and
     * onBack; the second gets the resolved modifier, state and display.
     */
    public static final void ChartsScreen(final UiState state, final Display2 display, final jn.a_2 onBack, m_2 modifier, g_2 composer, final int changed, final int defaults) {
        gi.a_2.n(state, "state");
        gi.a_2.n(display, "display");
        gi.a_2.n(onBack, "onBack");
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(1921403133);
        // Only the 8 flag, the fourth argument, has a default; the other arguments are required.
        int defaultsInvalid = defaults & 8;
        m_2 companion;
        if (defaultsInvalid != 0) {
            companion = j_2.b;
        } else {
            companion = modifier;
        }
        g0_2.a(null, b0_2.H(-169411903, new ChartsScreenKt$ChartsScreen$1(state, onBack), composerImpl), null, null, null, 0, 0L, 0L, null, b0_2.H(-2065410740, new ChartsScreenKt$ChartsScreen$2(companion, state, display), composerImpl), composerImpl, 805306416, 509);
        g1_2 updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.d = new ChartsScreenKt$ChartsScreen$3(state, display, onBack, companion, changed, defaults);
        }
    }
}
