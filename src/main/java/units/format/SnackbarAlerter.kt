/*
 * Shows alerts as long snackbars over the activity held in context, and shares text through the
 * system chooser. alert resolves its string resources and hands them to show. While context is
 * null, causes are still logged, but nothing is shown or shared.
 */
package units.format

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** The alerts as a snackbar over the current activity, which MainActivity sets and clears as [context]. */
class SnackbarAlerter : Alerter {
    /**
     * Only an Activity lets show display anything; any other Context still resolves alert's
     * strings.
     */
    var context: Context? = null

    override fun alert(title: Int, message: Int, color: Int, cause: Throwable?) {
        if (cause != null) Log.e("SnackbarAlerter", cause.toString(), cause)
        val context = context ?: return
        show(context.getString(title), context.getString(message), color)
    }

    override fun show(title: String, message: String, color: Int) {
        val activity = context as? Activity ?: return
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        // An empty title is dropped so that only the message shows; otherwise the title and the
        // message appear on two lines.
        Snackbar.make(content, if (title.isEmpty()) message else "$title\n$message", Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(activity, color))
            .show()
    }

    override fun share(message: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        context?.startActivity(Intent.createChooser(send, null))
    }
}
