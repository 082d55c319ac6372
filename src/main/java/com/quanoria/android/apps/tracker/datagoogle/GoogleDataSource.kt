package com.quanoria.android.apps.tracker.datagoogle

/** The Google sign-in source as the account repository names it. */
typealias GoogleDataSource = GoogleDataSourceImpl
