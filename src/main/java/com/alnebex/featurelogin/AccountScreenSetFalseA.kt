package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState

/**
 * Sets the flag to false; calling it while already false leaves it false.
 */
fun onFirstSheetDismissRequest(isFirstSheetOpened: MutableState<Boolean>): () -> Unit = {
            isFirstSheetOpened.value = false
        }
