package com.quanoria.android.apps.uiads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** [content] in the ad frame of [AdsKt.AdsScreen], whose modifier keeps its default (mask 2). */
@Composable
@Suppress("UNCHECKED_CAST")
fun AdContainer(content: @Composable () -> Unit) = AdsKt.AdsScreen(0, 2, currentComposer, null, content as Function2<Composer, Int, Unit>)
