package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState

/**
 * Only the returned lambda sets the flag to true; building it changes nothing.
 */
fun onFirstAction(isFirstSheetOpened: MutableState<Boolean>): () -> Unit = { isFirstSheetOpened.value = true }
