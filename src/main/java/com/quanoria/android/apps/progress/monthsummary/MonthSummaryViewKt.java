package com.quanoria.android.apps.progress.monthsummary;

import a2.p_2;
import a2.s0_2;

import items.ActivityData;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.material3.n0_2;
import androidx.compose.material3.p0_2;
import androidx.compose.runtime.d_2;
import androidx.lifecycle.j1_2;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ComponentsKt;
import com.google.android.gms.internal.play_billing.t_2;

import e2.a1;
import e2.g1_2;
import e2.g_2;
import e2.i2_2;

import i1.e0_2;
import i1.f0_2;
import i1.g0_2;
import i1.k_2;

import java.time.YearMonth;
import java.util.Locale;

import p2.e_2;
import p2.f_2;
import p2.j_2;
import p2.m_2;

import qh.b0_2;

import app.state4.ContentState;
import app.state4.LoadingState;
import app.state4.UiState;

import summary.MonthSummary;

import theme.Palette;

import u3.c0_2;

import w2.u_2;

import app.trips.o_2;

import z3.n_2;

public abstract class MonthSummaryViewKt {
    /**
     * Lays out the title, then a row split into two halves: on the left, three data items and a
     * list 42 high; on the right, the day count with its label.
     */
    public static final void MonthSummaryContent(MonthSummary monthSummary, m_2 modifier, g_2 composer, int changed, int changed1) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-834926776);
        j_2 companion = j_2.b;
        // Bit 2 of changed1 means the caller left out the modifier, so the plain companion is
        // used.
        m_2 actualModifier = (changed1 & 2) != 0 ? companion : modifier;
        // This 16 is reused for the column padding, the title's bottom gap and the padding inside
        // the days box; changing it moves all three.
        float outerPadding = 16;
        m_2 columnModifier = b_2.n(q_2.f(actualModifier), outerPadding);
        i1.d_2 topArrangement = androidx.compose.foundation.layout.a_2.c;
        e_2 horizontalAlignment = h9.b_2.X;
        h_2 columnPolicy = k_2.a(topArrangement, horizontalAlignment, composerImpl, 0);
        int columnKeyHash = composerImpl.P;
        a1 columnLocals = composerImpl.n();
        m_2 columnMaterialized = androidx.compose.ui.b_2.e(composerImpl, columnModifier);
        jn.a_2 nodeFactory = androidx.compose.ui.node.d_2.b;
        // The applier type is checked once, and the same result guards all four nested nodes
        // below.
        boolean validApplier = composerImpl.a instanceof e2.d_2;
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        jn.e_2 setMeasurePolicy = androidx.compose.ui.node.d_2.f;
        k0.g_2.M(composerImpl, columnPolicy, setMeasurePolicy);
        jn.e_2 setLocals = androidx.compose.ui.node.d_2.e;
        k0.g_2.M(composerImpl, columnLocals, setLocals);
        jn.e_2 setKeyHash = androidx.compose.ui.node.d_2.i;
        if (composerImpl.O || !gi.a_2.g(composerImpl.K(), columnKeyHash)) {
            p_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        jn.e_2 setModifier = androidx.compose.ui.node.d_2.c;
        k0.g_2.M(composerImpl, columnMaterialized, setModifier);
        i2_2 typographyLocal = p0_2.a;
        c0_2 titleStyle = ((s0_2) composerImpl.l(typographyLocal)).e;
        long textColor = u_2.f;
        m_2 titlePadding = b_2.r(companion, 0.0f, 0.0f, 0.0f, outerPadding, 7);
        // This 8 is both the title's start offset and the gap between the stacked data items.
        float spacing = 8;
        m_2 titleModifier = b_2.r(titlePadding, spacing, 0.0f, 0.0f, 0.0f, 14);
        n0_2.b(monthSummary.title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 432, 0, 65528);
        m_2 rowModifier = q_2.f(actualModifier);
        f_2 verticalAlignment = h9.b_2.M;
        androidx.compose.foundation.layout.p_2 rowPolicy = e0_2.a(androidx.compose.foundation.layout.a_2.a, verticalAlignment, composerImpl, 48);
        int rowKeyHash = composerImpl.P;
        a1 rowLocals = composerImpl.n();
        m_2 rowMaterialized = androidx.compose.ui.b_2.e(composerImpl, rowModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        k0.g_2.M(composerImpl, rowPolicy, setMeasurePolicy);
        k0.g_2.M(composerImpl, rowLocals, setLocals);
        if (composerImpl.O || !gi.a_2.g(composerImpl.K(), rowKeyHash)) {
            p_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, rowMaterialized, setModifier);
        g0_2 rowScope = g0_2.a;
        // The left column and the days box at line 149 both pass 0.5f, so the two share the row
        // width equally; keep both values in step.
        m_2 itemsModifier = b_2.r(f0_2.a(rowScope, companion, 0.5f), spacing, 0.0f, 0.0f, 0.0f, 14);
        h_2 itemsPolicy = k_2.a(androidx.compose.foundation.layout.a_2.g(spacing), horizontalAlignment, composerImpl, 54);
        int itemsKeyHash = composerImpl.P;
        a1 itemsLocals = composerImpl.n();
        m_2 itemsMaterialized = androidx.compose.ui.b_2.e(composerImpl, itemsModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        k0.g_2.M(composerImpl, itemsPolicy, setMeasurePolicy);
        k0.g_2.M(composerImpl, itemsLocals, setLocals);
        if (composerImpl.O || !gi.a_2.g(composerImpl.K(), itemsKeyHash)) {
            p_2.s(itemsKeyHash, composerImpl, itemsKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, itemsMaterialized, setModifier);
        // Exactly three data items are shown, in this order. SummaryDataItem reads item.label when
        // its body runs, so data1 to data3 must not be null.
        SummaryDataItem(monthSummary.data1, null, composerImpl, 0, 2);
        SummaryDataItem(monthSummary.data2, null, composerImpl, 0, 2);
        SummaryDataItem(monthSummary.data3, null, composerImpl, 0, 2);
        androidx.compose.foundation.lazy.a_2.c(q_2.g(companion, 42), null, null, false, null, null, null, false, new MonthSummaryViewKt$MonthSummaryContent$1$1$1$1(monthSummary), composerImpl, 6, 254);
        composerImpl.r(true);
        m_2 daysBase = b_2.d(f0_2.a(rowScope, companion, 0.5f));
        p1.e_2 shape = p1.f_2.a;
        // The days box is clipped and filled with the same shape, and its background is
        // Palette.baseColor at half alpha.
        m_2 daysModifier = androidx.compose.foundation.c_2.f(b_2.n(androidx.compose.ui.draw.c_2.b(daysBase, shape), outerPadding), u_2.b(Palette.baseColor, 0.5f), shape);
        e_2 centerAlignment = h9.b_2.Y;
        h_2 daysPolicy = k_2.a(androidx.compose.foundation.layout.a_2.e, centerAlignment, composerImpl, 54);
        int daysKeyHash = composerImpl.P;
        a1 daysLocals = composerImpl.n();
        m_2 daysMaterialized = androidx.compose.ui.b_2.e(composerImpl, daysModifier);
        if (!validApplier) {
            h0.e_2.v();
            throw null;
        }
        composerImpl.Z();
        if (composerImpl.O) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.i0();
        }
        k0.g_2.M(composerImpl, daysPolicy, setMeasurePolicy);
        k0.g_2.M(composerImpl, daysLocals, setLocals);
        if (composerImpl.O || !gi.a_2.g(composerImpl.K(), daysKeyHash)) {
            p_2.s(daysKeyHash, composerImpl, daysKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, daysMaterialized, setModifier);
        int days = monthSummary.days;
        // The count is shown exactly as stored. Zero or a negative value is printed as is, and it
        // takes the plural label below, so 0 reads "0 DAYS".
        String daysText = String.valueOf(days);
        c0_2 daysStyle = ((s0_2) composerImpl.l(typographyLocal)).d;
        n0_2.b(daysText, null, textColor, 0L, null, n_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, daysStyle, composerImpl, 196992, 0, 65498);
        // Singular label for exactly one day, plural otherwise
        int labelRes;
        if (days == 1) {
            composerImpl.V(643565121);
            labelRes = R.string.day;
        } else {
            composerImpl.V(643686176);
            labelRes = R.string.days;
        }
        // Upper-casing uses Locale.ROOT so the label does not change with the device locale; under
        // a Turkish locale, for example, "i" would not become a dotted capital.
        String label = b0_2.N(labelRes, composerImpl).toUpperCase(Locale.ROOT);
        composerImpl.r(false);
        n0_2.b(label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s0_2) composerImpl.l(typographyLocal)).j, composerImpl, 384, 0, 65530);
        composerImpl.r(true);
        composerImpl.r(true);
        composerImpl.r(true);
        // When a scope is returned, it stores a call with the same month summary, the resolved
        // modifier and both flags; with no scope, nothing is stored.
        g1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new MonthSummaryViewKt$MonthSummaryContent$2(monthSummary, actualModifier, changed, changed1);
        }
    }

    /**
     * Picks between the loading indicator and the month content from the model's current UiState,
     * drawn over the progress_bg image.
     */
    public static final void MonthSummaryView(YearMonth selectedYearMonth, m_2 modifier, MonthSummaryViewModel model, g_2 composer, int changed, int changed1) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(2108304611);
        m_2 actualModifier;
        if ((changed1 & 2) != 0) {
            actualModifier = j_2.b;
        } else {
            actualModifier = modifier;
        }
        MonthSummaryViewModel actualModel;
        // Bit 4 of changed1 means no model was passed. One is then looked up from
        // LocalViewModelStoreOwner, and this throws IllegalStateException when no owner is
        // provided.
        if ((changed1 & 4) != 0) {
            composerImpl.W(1890788296);
            j1_2 owner = androidx.lifecycle.viewmodel.compose.a_2.a(composerImpl);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            km.f_2 factory = b0_2.s(owner, composerImpl);
            composerImpl.W(1729797275);
            // Owners of any other type get the a6.a_2.b extras instead of their own defaults.
            a6.b_2 extras = owner instanceof androidx.lifecycle.j_2
                    ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras() : a6.a_2.b;
            actualModel = (MonthSummaryViewModel) q.c_2.e(MonthSummaryViewModel.class, owner, factory, extras, composerImpl, false, false);
        } else {
            actualModel = model;
        }
        UiState currentState = (UiState) androidx.lifecycle.compose.a_2.b(actualModel.uiState, composerImpl).getValue();
        m_2 backgroundModifier = androidx.compose.ui.draw.c_2.g(androidx.compose.ui.draw.c_2.c(actualModifier), o_2.C(R.drawable.progress_bg, composerImpl),
                null, g9.d_2.d, 0.0f, null, 54);
        l3.c0_2 boxPolicy = androidx.compose.foundation.layout.e_2.e(h9.b_2.h, false);
        int boxKeyHash = composerImpl.P;
        a1 boxLocals = composerImpl.n();
        m_2 boxMaterialized = androidx.compose.ui.b_2.e(composerImpl, backgroundModifier);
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
        k0.g_2.M(composerImpl, boxPolicy, androidx.compose.ui.node.d_2.f);
        k0.g_2.M(composerImpl, boxLocals, androidx.compose.ui.node.d_2.e);
        jn.e_2 setKeyHash = androidx.compose.ui.node.d_2.i;
        if (composerImpl.O || !gi.a_2.g(composerImpl.K(), boxKeyHash)) {
            p_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        k0.g_2.M(composerImpl, boxMaterialized, androidx.compose.ui.node.d_2.c);
        // Any UiState other than loading or content leaves the box empty.
        if (currentState instanceof LoadingState) {
            composerImpl.V(-579168034);
            ComponentsKt.LoadingIndicator("", q_2.c, 0.0f, 0L, composerImpl, 54, 12);
        } else if (currentState instanceof ContentState) {
            composerImpl.V(-578942199);
            // Passing 2 in changed1 makes the content use the plain companion modifier. The
            // modifier given to this view only reaches the outer box.
            MonthSummaryContent(((ContentState) currentState).summary, null, composerImpl, 8, 2);
        } else {
            composerImpl.V(-578817517);
        }
        composerImpl.r(false);
        composerImpl.r(true);
        // The block captures actualModel and selectedYearMonth, and selectedYearMonth is passed as
        // the first argument.
        t_2.e(selectedYearMonth, new MonthSummaryViewKt$MonthSummaryView$2(actualModel, selectedYearMonth, null), composerImpl);
        g1_2 scope = composerImpl.t();
        if (scope != null) {
            // Stores the resolved modifier and model rather than the raw arguments, so the
            // defaults chosen above are kept.
            scope.d = new MonthSummaryViewKt$MonthSummaryView$3(selectedYearMonth, actualModifier, actualModel, changed, changed1);
        }
    }

    /**
     * Shows an upper-cased label above the value, with the unit appended when present.
     */
    public static final void SummaryDataItem(ActivityData item, m_2 modifier, g_2 composer, int changed, int changed1) {
        d_2 composerImpl = (d_2) composer;
        composerImpl.X(-1045137593);
        m_2 actualModifier;
        // Skips the body when the item is unchanged and the composer allows skipping
        if ((((changed1 & 1) != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.g(item) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.A()) {
            composerImpl.P();
            actualModifier = modifier;
        } else {
            j_2 companion = j_2.b;
            actualModifier = (changed1 & 2) != 0 ? companion : modifier;
            e_2 horizontalAlignment = h9.b_2.X;
            h_2 columnPolicy = k_2.a(androidx.compose.foundation.layout.a_2.c, horizontalAlignment, composerImpl, 48);
            int columnKeyHash = composerImpl.P;
            a1 columnLocals = composerImpl.n();
            m_2 columnMaterialized = androidx.compose.ui.b_2.e(composerImpl, companion);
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
            k0.g_2.M(composerImpl, columnPolicy, androidx.compose.ui.node.d_2.f);
            k0.g_2.M(composerImpl, columnLocals, androidx.compose.ui.node.d_2.e);
            jn.e_2 setKeyHash = androidx.compose.ui.node.d_2.i;
            if (composerImpl.O || !gi.a_2.g(composerImpl.K(), columnKeyHash)) {
                p_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            k0.g_2.M(composerImpl, columnMaterialized, androidx.compose.ui.node.d_2.c);
            // Locale.ROOT keeps the upper-cased label the same on every device locale.
            String upperLabel = item.label.toUpperCase(Locale.ROOT);
            i2_2 typographyLocal = p0_2.a;
            c0_2 labelStyle = ((s0_2) composerImpl.l(typographyLocal)).k;
            n_2 labelWeight = n_2.f;
            long textColor = u_2.f;
            n0_2.b(upperLabel, null, textColor, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 196992, 0, 65498);
            composerImpl.V(-396911736);
            u3.c_2 builder = new u3.c_2();
            // Only the span style (.a) of these two styles is used: the value is set in the bolder
            // weight and the unit in a lighter one.
            c0_2 valueStyle = c0_2.a(16777211, 0L, 0L, 0L, 0L, null, null, ((s0_2) composerImpl.l(typographyLocal)).e, null, n_2.j, null);
            c0_2 unitStyle = c0_2.a(16777211, 0L, 0L, 0L, 0L, null, null, ((s0_2) composerImpl.l(typographyLocal)).g, null, n_2.h, null);
            builder.b(u3.f_2.a(item.value, valueStyle.a));
            // A null unit appends nothing, so only the value shows. Nothing is inserted between
            // value and unit, so value "12" with unit "km" renders as "12km"; any space must come
            // from the data.
            String unit = item.unit;
            if (unit != null) {
                builder.b(u3.f_2.a(unit, unitStyle.a));
            }
            u3.e_2 valueText = builder.c();
            composerImpl.r(false);
            n0_2.c(valueText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 384, 0,
                    262138);
            composerImpl.r(true);
        }
        g1_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new MonthSummaryViewKt$SummaryDataItem$2(item, actualModifier, changed, changed1);
        }
    }
}
