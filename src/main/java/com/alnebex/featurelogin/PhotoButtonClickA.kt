/*
 * Wraps onClick in a new lambda that forwards every invocation to it.
 */
package com.alnebex.featurelogin

fun onFirstPhotoButtonClick(onClick: () -> Unit): () -> Unit = {
                onClick()
            }
