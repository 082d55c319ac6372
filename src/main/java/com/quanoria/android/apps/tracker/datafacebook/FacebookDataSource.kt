package com.quanoria.android.apps.tracker.datafacebook

/** The Facebook sign-in source as its login pieces and the account repository name it. */
typealias FacebookDataSource = FacebookDataSourceImpl
