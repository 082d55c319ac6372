package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState

/**
 * The flag becomes true only when the returned lambda runs, not when it is created.
 */
fun onSecondAction(isSecondSheetOpened: MutableState<Boolean>): () -> Unit = { isSecondSheetOpened.value = true }
