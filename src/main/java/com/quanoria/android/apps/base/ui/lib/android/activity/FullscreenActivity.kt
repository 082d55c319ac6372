/*
 * Shows one fragment, chosen by the launch extras, in a fullscreen screen with a close button. On
 * a fresh creation, onCreate reads the fragment class and arguments that createArgs packed into
 * the intent and commits them into the fragment container. Any failure is shown as an error dialog
 * once the activity is resumed. The status bar is hidden between onStart and onStop.
 */
package com.quanoria.android.apps.base.ui.lib.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.util.showActivityErrorDialog
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.skipal.R
import insets.RootInsetsListener
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class FullscreenActivity : AppCompatActivity() {

    companion object {
        @Suppress("unused")
        const val DEFAULT_FLAGS = 0

        /** The launch extras that show [fragmentClass] with its [arguments]. */
        fun createArgs(fragmentClass: KClass<out Fragment>, arguments: Bundle): Bundle =
            bundleOf("fragmentClass" to fragmentClass.java, "arguments" to arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Makes sure the decor view exists before the activity is created.
        window.decorView

        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_fullscreen_activity)

        ViewCompat.setOnApplyWindowInsetsListener(requireViewById<View>(R.id.rootContainer), RootInsetsListener())

        // Only on a fresh creation: after recreation the fragment manager restores the fragment
        // itself, and committing again would replace the restored one.
        if (savedInstanceState == null) {
            runCatching {
                replaceRootFragment(intent)
            }.also {
                it.exceptionOrNull()?.also {
                    // withResumed delays the dialog until the activity reaches the resumed state,
                    // so it is not shown while onCreate is still running.
                    lifecycleScope.launch {
                        lifecycle.withResumed {
                            this@FullscreenActivity.showActivityErrorDialog(getString(R.string.unknownError), it)
                        }
                    }
                }
            }
        }

        requireViewById<View>(R.id.closeButton)
            .setOnClickListener {
                finish()
            }

        // requireNotNull throws if no manager instance exists yet. The lifecycle observer is
        // attached only when add reports this activity as newly added.
        requireNotNull(LifecycleManagerImpl.instance).cancellations.let {
            if (it.observers.add(this)) {
                lifecycle.addObserver(observer = it)
            }
        }
    }

    // Shows the fragment class given in the intent extras with its arguments.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun replaceRootFragment(intent: Intent) {
        val extras = requireNotNull(intent.extras) { "Intent.extras is null" }
        // A missing key or a value that is not a Class makes the cast yield null, so
        // requireNotNull throws and onCreate shows the error dialog.
        val fragmentClass = requireNotNull(extras.get("fragmentClass") as? Class<out Fragment>) {
            "Bundle.getValue(fragmentClass) returned null"
        }
        val arguments = requireNotNull(extras.get("arguments") as? Bundle) {
            "Bundle.getValue(arguments) returned null"
        }
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, fragmentClass, arguments)
        }
    }

    override fun onStart() {
        super.onStart()

        val window = window
        // Hiding here and showing again in onStop keeps the status bar hidden only while this
        // activity is started.
        val insetsController = WindowInsetsControllerCompat(window, requireViewById<View>(R.id.rootContainer))

        insetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    override fun onStop() {
        super.onStop()

        val window = window
        val insetsController = WindowInsetsControllerCompat(window, requireViewById<View>(R.id.rootContainer))

        insetsController.show(WindowInsetsCompat.Type.statusBars())
    }
}
