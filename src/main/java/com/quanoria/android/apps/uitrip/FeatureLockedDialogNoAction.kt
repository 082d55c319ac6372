package com.quanoria.android.apps.uitrip

// The given action is ignored; the returned callback does nothing.
internal fun FeatureLockedDialogNoAction(
    action: () -> Unit,
): () -> Unit =
    {}
