/*
 * Helpers for fragments, activities, contexts and bundles: orientation and night-mode checks,
 * starting an intent with an error dialog as fallback, titled message dialogs built on
 * SimpleDialog, toasts, and typed bundle reads. Each Fragment helper resolves its title through
 * the fragment's context and then calls the matching SimpleDialog or activity call, so dialogs get
 * the same titles from either host.
 */
@file:JvmName("Extensions")
@file:Keep

package com.quanoria.android.apps.base.ui.lib.android.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import baseui.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.SimpleDialog

fun FragmentActivity.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Masks uiMode with UI_MODE_NIGHT_MASK first, because the same field also carries the UI mode type
 * bits.
 */
fun Context.isDarkMode() = (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun Fragment.safeGetString(@StringRes id: Int) = context?.getString(id).toString()

fun Fragment.sendIntent(intent: Intent) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.sendIntent(intent)
}

fun FragmentActivity.sendIntent(intent: Intent) {
    // Any exception from startActivity, such as no app handling the intent, is caught and shown as
    // a failure dialog instead of crashing.
    runCatching {
        startActivity(intent)
    }.onFailure {
        showErrorMessage(getString(R.string.noApplicationToOpenWith))
    }
}

fun Fragment.showErrorMessage(description: String) {
    showMessage(safeGetString(R.string.failure), description)
}

fun FragmentActivity.showErrorMessage(description: String) {
    showMessage(getString(R.string.failure), description)
}

fun Fragment.showInfoMessage(description: String) {
    showMessage(safeGetString(R.string.infoRaw), description)
}

fun FragmentActivity.showInfoMessage(description: String) {
    showMessage(getString(R.string.infoRaw), description)
}

fun Fragment.showMessage(title: String, description: String) {
    SimpleDialog.showInFragment(this, title, description)
}

fun FragmentActivity.showMessage(title: String, description: String) {
    SimpleDialog.showInActivity(this, title, description)
}

fun Fragment.showSuccessMessage(description: String) {
    showMessage(safeGetString(R.string.success), description)
}

fun FragmentActivity.showSuccessMessage(description: String) {
    showMessage(getString(R.string.success), description)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT): Toast {
    return Toast.makeText(this, message, duration).apply {
        this.show()
    }
}

/**
 * A missing key and a value of another type both give null and then an IllegalArgumentException,
 * so an Int stored under the key and read with getValue<Long> throws.
 */
inline fun <reified T : Any> Bundle.getValue(key: String) = requireNotNull<T>(get(key) as? T) { "Bundle.getValue returned null" }

inline fun <reified T> Bundle.getValueOrNull(key: String) = get(key) as? T
