/*
 * Builds its view as a new ComposeView on the required context, with
 * BillingHelperLambdas.billingHelperLambda1 as the content. Each onCreateView call returns a fresh
 * view.
 */
package com.quanoria.android.apps.uiads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.d_2;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumUIFragment extends d_2 {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context);
        // setContent takes a function of composer and flags, hence the cast to Function2.
        composeView.setContent((kotlin.jvm.functions.Function2) BillingHelperLambdas.billingHelperLambda1);
        return composeView;
    }
}
