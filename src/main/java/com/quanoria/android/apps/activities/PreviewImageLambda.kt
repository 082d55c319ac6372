package com.quanoria.android.apps.activities

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs PreviewImage again with the captured arguments.
private class PreviewImageLambda(private val imageUri: Uri, private val modifier: Modifier) {
  @Composable
  operator fun invoke() {
    // Takes a non-null Uri, so callers must resolve the image first.
    PreviewImage(imageUri, modifier)
  }
}
