/*
 * Registers the camera destination on a navigation graph: a route carrying one photoPath argument,
 * whose screen content is built from the onboarding flag and the back callback.
 */
package com.quanoria.android.apps.camera.navigation;

import app.checks.Preconditions;

import kotlin.jvm.functions.Function0;

import app.navgraph.NavGraphExtensions;

import androidx.navigation.NavGraphBuilder;

import androidx.navigation.NamedNavArgumentKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function4;

public abstract class CameraNavigationKt {

    public static final void cameraGraph(NavGraphBuilder navGraphBuilder, boolean shouldShowHelpersOnBoarding, Function0 onBackClick) {
        Preconditions.checkNotNullParameter(navGraphBuilder, "<this>");
        Preconditions.checkNotNullParameter(onBackClick, "onBackClick");

        // The argument name must match the {photoPath} placeholder in the route template below, or
        // the value from the route is not bound to it.
        List arguments = Collections.singletonList(NamedNavArgumentKt.navArgument("photoPath", CameraGraphArgumentBuilder.INSTANCE));
        // Created once per registration, so the flag and callback stay fixed for this graph entry.
        CameraGraphComposable content = new CameraGraphComposable(shouldShowHelpersOnBoarding, onBackClick);

        NavGraphExtensions.composable(navGraphBuilder, 
                "camera_route/{photoPath}",
                arguments,
                (Function4) ComposableLambdaKt.composableLambdaInstance(741748350, true, content), 
                124);
    }
}
