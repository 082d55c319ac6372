/*
 * Returns a callback that sets the weight dialog flag to true when invoked.
 */
package com.alnebex.featurelogin

import e2.MutableState

fun onValueClick(isWeightCMDialogOpened: MutableState<Boolean>): () -> Unit = {
            isWeightCMDialogOpened.value = true
        }
