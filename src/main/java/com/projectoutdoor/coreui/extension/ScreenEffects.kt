@file:JvmName("ScreenEffects")

package com.projectoutdoor.coreui.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Hands a screen's lifecycle events (its resume, for example) to [onEvent] while the screen is shown. */
@Composable
fun register(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, onEvent) {
        val observer = LifecycleEventObserver(onEvent)
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** Runs [onResume] each time the screen resumes. */
@Composable
fun OnResumeEffect(onResume: () -> Unit) = LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)
