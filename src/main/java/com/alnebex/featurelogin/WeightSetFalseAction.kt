/*
 * Returns a callback that sets the weight dialog flag to false when invoked.
 */
package com.alnebex.featurelogin

import e2.MutableState

fun onWeightDismiss(isWeightCMDialogOpened: MutableState<Boolean>): () -> Unit = {
            isWeightCMDialogOpened.value = false
        }
