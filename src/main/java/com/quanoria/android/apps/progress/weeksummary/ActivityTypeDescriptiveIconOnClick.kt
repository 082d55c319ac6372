package com.quanoria.android.apps.progress.weeksummary

// Forwards a click to the given callback.
internal fun activityTypeDescriptiveIconOnClick(onClick: () -> Unit): () -> Unit = { onClick() }
