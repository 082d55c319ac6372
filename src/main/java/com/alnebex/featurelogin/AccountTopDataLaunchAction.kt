package com.alnebex.featurelogin

import a8.g_2
import l.f_2
import n.i_2
import o.e_2

/**
 * Each run builds a new i_2 holding the same media value and passes it to launcher.a.
 */
fun launchPhotoPicker(launcher: f_2<i_2>): () -> Unit = {
    val mediaType = e_2.a
    // A builder instance gets the media type but is not used afterwards
    g_2(2).a = mediaType
    val request = i_2()
    request.a = mediaType
    launcher.a(request)
}
