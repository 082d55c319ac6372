/*
 * Collects Kotlin extension helpers for fragments, activities and state flows in the UI layer. A
 * user-data report starts in sendUserDataIntent or sendUserDataIntentForError and runs through
 * generateUserDataIntent, which may call ping. It ends by starting the returned intent or by
 * showing the error dialog. Both error dialog helpers write ErrorDialog.lastError and look up the
 * "ErrorMessage" tag, so a dialog already under that tag is shown again and no second one is
 * created. The state-flow helpers share eagerly and start from the current values, so they hold a
 * value before any collector attaches.
 */
@file:JvmName("ExtensionsKt")

package com.quanoria.android.apps.base.ui.lib.android.util

import android.content.Intent
import android.util.Log

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import androidx.core.content.ContextCompat
import analytics.AnalyticsProvider
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog
import com.quanoria.android.apps.base.ui.lib.android.dialog.ErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.dialog.SimpleDialog
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl as LifecycleManager
import com.quanoria.android.apps.skipal.R

import java.net.HttpURLConnection
import java.net.URL

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.navigation.NavigationEvent
import app.navigation.NavigationKey

import kotlinx.coroutines.CoroutineScope as BaseViewModel

/**
 * Shows a loader while building a report intent. If the analytics provider returns an issue id,
 * that id gives the intent directly; otherwise a network check decides the result. A failed check
 * is returned unchanged as a failure, which callers show in the error dialog.
 */
suspend fun FragmentActivity.generateUserDataIntent(throwable: Throwable?, source: String?): Result<Intent> {
	val tag = "UserDataLoader"
	LoadingDialog.showLoader(this, tag, getString(R.string.loading) + "...")
	val analytics = AnalyticsProvider.current
	// Any result from recordException that is not a String counts as no issue id.
	val issueId = analytics.recordException(throwable) as? String
	if (throwable != null) {
		// When the issue id is null, the map holds the text "null".
		analytics.logError(throwable, mapOf("IssueId" to issueId.toString()))
	}
	if (issueId != null) {
		LoadingDialog.hideLoader(this, tag)
		return Result.success(analytics.createIntent(issueId, source))
	}
	// Without an issue id, a reachable network means the server is reported as down
	val testTimeOut = 5
	val testUrl = "https://www.google.com/"
	val result = URL(testUrl).ping(testTimeOut.seconds).map {
		analytics.createIntent("SERVER_DOWN", source)
	}
	// Runs on both return paths, so the loader shown above is always hidden.
	LoadingDialog.hideLoader(this, tag)
	return result
}

/** [first] and [second] combined by [transform], as a state flow that starts from their values. */
fun <A, B, R> combineState(scope: BaseViewModel, first: StateFlow<A>, second: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
	combine(first, second, transform).stateIn(scope, SharingStarted.Eagerly, transform(first.value, second.value))

/**
 * block runs once right away on the current value to seed the state, then again for each later
 * emission.
 */
fun <T, R> MutableStateFlow<T>.mapStateIn(
	scope: BaseViewModel,
	block: (T) -> R
): StateFlow<R> {
	return map {
		block(it)
	}.stateIn(
		scope,
		SharingStarted.Eagerly,
		block(value)
	)
}

/**
 * Works like the top-level combineState with this flow as the first input, and block runs
 * immediately on both current values.
 */
fun <T, S, R> MutableStateFlow<T>.combineState(
	viewModel: BaseViewModel,
	second: StateFlow<S>,
	block: (T, S) -> R
): StateFlow<R> {
	return combine(this, second) { e0, e1 ->
		block(e0, e1)
	}.stateIn(
		viewModel,
		SharingStarted.Eagerly,
		block(this.value, second.value)
	)
}

/**
 * Gives null when the event is not a NavigationKey.
 */
@get:JvmName("asFailure")
val NavigationEvent.asFailure: NavigationKey?
	get() = this as? NavigationKey

/**
 * Treats the receiver string as a permission name and returns true only when checkSelfPermission
 * reports 0, the granted value. requireNotNull throws when LifecycleManager has no instance.
 */
fun String.matchesLifecycleState(): Boolean {
	val lifecycleManager = LifecycleManager.instance
	return ContextCompat.checkSelfPermission(requireNotNull(lifecycleManager).context, this) == 0
}

suspend fun URL.ping(
	timeout: Duration
): Result<Unit> {
	// Only opens and closes a connection on the IO dispatcher, with no response read. runCatching
	// turns any exception, including a connect timeout, into a failed Result.
	return withContext(Dispatchers.IO) {
		runCatching {
			val connection = openConnection() as HttpURLConnection
			connection.connectTimeout = timeout.inWholeMilliseconds.toInt()
			connection.connect()
			connection.disconnect()
		}
	}
}

fun Fragment.getFragmentString(@StringRes id: Int): String {
	// When the fragment has no context, the result is the text "null" and no exception is thrown.
	return context?.getString(id).toString()
}

/** Offers [text] to the apps that share plain text; [onShared] then runs with this fragment. */
fun Fragment.shareText(text: String, onShared: (Fragment) -> Any?) {
	// The chooser has no title. onShared runs right after the start request, not after the user
	// picks an app.
	startActivityFromFragment(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
	onShared(this)
}

fun Fragment.startActivityFromFragment(intent: Intent) {
	// Does nothing when the fragment is not attached to an activity.
	activity?.startActivitySafely(intent)
}

fun FragmentActivity.startActivitySafely(intent: Intent) {
	try {
		startActivity(intent)
	} catch (throwable: Throwable) {
		val noApplicationErrorMsg = getString(R.string.noApplicationToOpenWith)
		showActivityErrorDialog(noApplicationErrorMsg, throwable)
	}
}

/**
 * The work is launched in the activity's lifecycle scope and lambda runs after either outcome.
 * Passing a null throwable skips the error log.
 */
fun Fragment.sendUserDataIntent(source: String? = null, lambda: (() -> Unit)? = null) {

	activity?.run {
		lifecycleScope.launch {
			generateUserDataIntent(null, source)
				.onSuccess { intent -> startActivitySafely(intent) }
				.onFailure { error -> showActivityErrorDialog(error.message, error) }
			lambda?.invoke()
		}
	}
}

/**
 * With a null error, no error log is sent and the flow relies on the issue id or the network
 * check.
 */
fun FragmentActivity.sendUserDataIntentForError(error: Throwable?) {
	lifecycleScope.launch {
		generateUserDataIntent(error, null)
			.onSuccess { intent -> startActivitySafely(intent) }
			.onFailure { failure -> showActivityErrorDialog(failure.message, failure) }
	}
}

fun Fragment.showFragmentErrorDialog(
	description: String,
	e: Throwable
) {
	Log.d("halo_base_ui", e.toString(), e)
	val title = getFragmentString(R.string.failure)
	// A shared static field that every error helper here overwrites.
	ErrorDialog.lastError = e

	val bundle = bundleOf("title" to title, "message" to description)
	// A detached fragment shows nothing, though lastError has already been replaced.
	if (isAdded) {
		val parentFragmentManager = parentFragmentManager
		// Falls back to the fragment itself when its view is not available
		val lifecycleOwner = runCatching { viewLifecycleOwner }.getOrElse { this }

		(parentFragmentManager
			.findFragmentByTag("ErrorMessage") as ErrorDialog?)
			?.apply {
				// A dialog already under the tag keeps its earlier arguments, and only a newly
				// created instance gets this title and message.
				showDialog(parentFragmentManager, lifecycleOwner, "ErrorMessage")
			} ?: ErrorDialog::class.java.getDeclaredConstructor().newInstance().apply {
				// Create the class instance and pass its initialization argument.
				arguments = bundle

				// Display the dialog
				showDialog(parentFragmentManager, lifecycleOwner, "ErrorMessage")
			}
	}
}

/**
 * Works like showFragmentErrorDialog but uses the activity as lifecycle owner, accepts a null
 * description and needs no attachment check.
 */
fun FragmentActivity.showActivityErrorDialog(
	description: String?,
	e: Throwable
) {
	Log.d("halo_base_ui", e.toString(), e)
	val title = getString(R.string.failure)
	ErrorDialog.lastError = e

	val bundle = bundleOf("title" to title, "message" to description)

	supportFragmentManager
		.let { fragmentManager ->
			(fragmentManager
				.findFragmentByTag("ErrorMessage") as ErrorDialog?)
				?.apply {
					showDialog(fragmentManager, this@showActivityErrorDialog, "ErrorMessage")
				} ?: ErrorDialog::class.java.getDeclaredConstructor().newInstance().apply {
					// Create the class instance and pass its initialization argument.
					arguments = bundle

					// Display the dialog
					showDialog(fragmentManager, this@showActivityErrorDialog, "ErrorMessage")
				}
		}
}

fun Fragment.showInfoMessage(description: String) {
	// Shown under its own "InfoMessage" tag with the info title string.
	SimpleDialog.showDialog(
		this,
		"InfoMessage",
		getFragmentString(R.string.infoRaw),
		description
	)
}

fun Fragment.showSuccessMessage(description: String) {
	// Shown under the "SuccessMessage" tag with the success title.
	SimpleDialog.showDialog(
		this,
		"SuccessMessage",
		getFragmentString(R.string.success),
		description
	)
}
