/*
 * A MaterialButton whose label is built in code as two lines from string resources, with the
 * second line at half size.
 */
package app.dravivia.skitracker.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet

import com.quanoria.android.apps.skipal.R
import com.google.android.material.button.MaterialButton

class WatchAdAccessButton(context: Context, attributeSet: AttributeSet) :
    MaterialButton(context, attributeSet) {

    init {
        setupText()
    }

    private fun setupText() {
        val first = context.getString(R.string.watch_ad)
        val second = context.getString(R.string.access_24_h)
        val span = SpannableString("$first\n$second")
        // The span starts at first.length, which is the newline, and runs to the end; with a
        // 5-character first string it covers index 5 to the end, so the first line keeps full
        // size.
        span.setSpan(
            RelativeSizeSpan(0.5f),
            first.length,
            span.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        setText(span)
    }
}
