package com.projectoutdoor.coreui

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Content URIs of the app's own files, handed out by the app's FileProvider (`<package>.fileprovider`). */
object ComposeFileProvider {
    fun getImageUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
}
