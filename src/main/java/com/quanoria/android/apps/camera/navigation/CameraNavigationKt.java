package com.quanoria.android.apps.camera.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.navgraph.NavGraphExtensions;

import app.navigation.NavGraphBuilder;

import app.trips.CoroutineBuilders;

import app.util.FlowBuilders;

import java.util.List;

public abstract class CameraNavigationKt {

    /**
     * Registers the camera destination. A null builder or onBackClick fails the checks before
     * anything is registered.
     */
    public static final void cameraGraph(NavGraphBuilder navGraphBuilder, boolean shouldShowHelpersOnBoarding, Function0 onBackClick) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");

        // The argument name matches the {photoPath} placeholder in the route below, so renaming
        // one means renaming the other.
        List arguments = FlowBuilders.listOf(CoroutineBuilders.navArgument("photoPath", CameraNavigationKt$cameraGraph$1.INSTANCE));
        CameraNavigationKt$cameraGraph$2 content = new CameraNavigationKt$cameraGraph$2(onBackClick, shouldShowHelpersOnBoarding);

        NavGraphExtensions.composable(navGraphBuilder, 
                "camera_route/{photoPath}",
                arguments,
                new androidx.compose.runtime.internal.a_2(741748350, content, true), 
                124);
    }
}
