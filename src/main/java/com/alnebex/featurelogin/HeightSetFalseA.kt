/*
 * Returns a callback that sets the metric list flag to false when invoked.
 */
package com.alnebex.featurelogin

import e2.MutableState

fun onMetricListDismiss(showMList: MutableState<Boolean>): () -> Unit = {
            showMList.value = false
        }
