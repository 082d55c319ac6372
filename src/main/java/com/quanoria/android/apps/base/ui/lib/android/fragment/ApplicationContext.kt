package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.content.Context

/** The app's context, as the view models read it ([BaseViewModel.getAppContext]). */
fun applicationContext(): Context = BaseViewModel.getAppContext()
