/*
 * Routes a picked file URI to the GPX or KML import callback according to the shared flag. A null
 * URI calls neither. For example, with the flag true a URI goes only to onImportGpx, and with it
 * false only to onImportKml.
 */
package com.quanoria.android.apps.history

import android.net.Uri
import androidx.compose.runtime.MutableState

class PickFileResultHandler(
    private val onImportGpx: (Uri) -> Unit,
    private val onImportKml: (Uri) -> Unit,
    private val importGpxFlag: MutableState<Boolean>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri?.let {
            if (importGpxFlag.value) {
                onImportGpx(it)
            } else {
                onImportKml(it)
            }
        }
    }
}
