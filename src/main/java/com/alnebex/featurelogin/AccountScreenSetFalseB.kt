/*
 * Returns a callback that sets the given flag's value to false on every call.
 */
package com.alnebex.featurelogin

import e2.MutableState

fun onSecondSheetDismissRequest(isSecondSheetOpened: MutableState<Boolean>): () -> Unit = {
            isSecondSheetOpened.value = false
        }
