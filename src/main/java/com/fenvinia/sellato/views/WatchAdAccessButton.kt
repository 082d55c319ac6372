/*
 * Sets a MaterialButton's text once, at construction, to two string resources on separate lines.
 * The part from the newline onward is drawn at half size.
 */
package com.fenvinia.sellato.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import com.fenvinia.sellato.R
import com.google.android.material.button.MaterialButton

class WatchAdAccessButton(context: Context, attributeSet: AttributeSet) : MaterialButton(context, attributeSet) {

    init {
        setupText()
    }

    private fun setupText() {
        val firstLineText = context.getString(R.string.watch_ad)
        val beforeSecondNewLineText = context.getString(R.string.access_24_h)
        val nativeAdText = "$firstLineText\n$beforeSecondNewLineText"
        val spannableStringBuilder = SpannableString(nativeAdText)
        // The span starts at the first line's length, which is the newline. With an
        // eight-character first line, it covers index 8 to the end, shrinking the second line.
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(relativeSize),
            firstLineText.length,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        text = spannableStringBuilder
    }

    companion object {
        /**
         * The fraction of the button's normal text size used for the second line.
         */
        private const val relativeSize = 0.5f
    }
}
