package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState

/**
 * Sets the flag to false on each call, so repeated calls are harmless.
 */
fun onSecondSheetDismissRequest(isSecondSheetOpened: MutableState<Boolean>): () -> Unit = {
            isSecondSheetOpened.value = false
        }
