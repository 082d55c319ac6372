/*
 * Returns a callback that sets the imperial list flag to false when invoked.
 */
package com.alnebex.featurelogin

import e2.MutableState

fun onImperialListDismiss(showIFtList: MutableState<Boolean>): () -> Unit = {
            showIFtList.value = false
        }
