/*
 * Returns a callback that sets the given flag's value to true on every call.
 */
package com.alnebex.featurelogin

import e2.MutableState

fun onSecondAction(isSecondSheetOpened: MutableState<Boolean>): () -> Unit = { isSecondSheetOpened.value = true }
