package alerts

import android.util.Log
import android.view.ViewGroup
import com.tapadoo.alerter.a_2

/**
 * Runnable that either detaches [alerter] from its parent layout or calls [a_2.e],
 * depending on [action].
 */
class AlerterHideTask(private val alerter: a_2, private val action: Int) :
    Runnable {

    override fun run() {
        if (action == REMOVE_FROM_PARENT) {
            try {
                // A null parent means the view is already detached, so nothing is removed.
                if (alerter.getParent() != null) {
                    try {
                        (alerter.getParent() as ViewGroup).removeView(alerter)
                        // the hide listener is only read here, not notified
                        alerter.onHideListener
                    } catch (e: Exception) {
                        // Failures in removeView get only this fixed message. Failures outside it,
                        // such as from getParent, reach the outer catch and log the stack trace.
                        Log.e(
                            AlerterHideTask::class.java.simpleName,
                            "Cannot remove from parent layout"
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    AlerterHideTask::class.java.simpleName,
                    Log.getStackTraceString(e)
                )
            }
        } else {
            // Any action value other than REMOVE_FROM_PARENT ends up here.
            alerter.e()
        }
    }

    companion object {
        internal const val REMOVE_FROM_PARENT: Int = 0
    }
}
