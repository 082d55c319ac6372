/*
 * Holds editor helpers of three kinds: coroutine starters, a fling choice for lazy lists, and code
 * that stores the text around the cursor in EditorInfo extras for an input method. The coroutine
 * starters wrap a suspending lambda in a continuation that is never intercepted. They use
 * RestrictedContinuationImpl when the completion's context is EmptyCoroutineContext and
 * ContinuationImpl otherwise. On API 30 and later, setInitialSurroundingText hands the work to
 * InputApi30Helper. On older versions it cuts a frame of at most 2048 characters around the
 * selection and stores it through putSurroundingText. The file also holds shared top-level values:
 * a nullable accessibility cache, an ObjectPool created with 10 and two empty arrays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.editor

import accessibility.AccessibilityNodeCache
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import input.InputApi30Helper
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import pool.ObjectPool

/**
 * Adding NO_VALUE to an offset leaves it unchanged. The same value also serves as both selection
 * offsets when no surrounding text is stored.
 */
const val NO_VALUE: Int = 0

@JvmField
var accessibilityNodeCache: AccessibilityNodeCache? = null

@JvmField
val objectPool = ObjectPool(10)

@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

private object InputLengthLimits {
    // This is the frame limit. Half of it, 1024, is the longest selection that is still kept
    // inside the frame.
    const val ContentTextLengthMax = 2048
}

/**
 * Creates a coroutine for this suspending block without intercepting it.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    // A compiled suspend lambda is already a BaseContinuationImpl, so its own create builds the
    // coroutine directly.
    return if (this is BaseContinuationImpl) {
        create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                /**
                 * The label works as a state machine. On the first resume (label 0) the block runs
                 * with this object as its continuation. A later resume only passes the block's
                 * result on to completion.
                 */
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // If the first resume carries a failure, getOrThrow rethrows it and
                            // the block never runs.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        else -> {
                            label = 2
                            result.getOrThrow()
                        }
                    }
            }
        } else {
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        else -> {
                            label = 2
                            result.getOrThrow()
                        }
                    }
            }
        }
    }
}

/**
 * Fling behavior for a lazy list; snaps to items when [snapEnabled] is set.
 */
@Composable
fun rememberFlingBehavior(snapEnabled: Boolean, state: LazyListState): FlingBehavior =
    if (snapEnabled) {
        // Snapping is tied to the given LazyListState, so items settle on item boundaries after a
        // fling.
        rememberSnapFlingBehavior(lazyListState = state)
    } else {
        ScrollableDefaults.flingBehavior()
    }

/**
 * Returns the intercepted continuation, or this one if it cannot be intercepted.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

/**
 * Set initial text for android input connection.
 */
fun EditorInfo.setInitialSurroundingText(text: CharSequence) {
    if (Build.VERSION.SDK_INT >= 30) {
        InputApi30Helper.setInitialSurroundingText(this, text)
        return
    }
    val selStart: Int = initialSelStart
    val selEnd: Int = initialSelEnd
    // This orders the two ends, so a selection made backwards (end before start) still yields
    // start ≤ end.
    val initialSelStart = NO_VALUE + minOf(selStart, selEnd)
    val initialSelEnd = NO_VALUE + maxOf(selStart, selEnd)
    val textLength = text.length
    // An offset outside the text, such as a negative unset value, stores null text with both
    // offsets at 0.
    if (initialSelStart < 0 || initialSelEnd > textLength) {
        putSurroundingText(null, NO_VALUE, NO_VALUE)
        return
    }
    // Only the class and variation bits are compared; input flags do not change the password
    // check.
    val inputType = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
    val isPasswordField = inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
            inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
            inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
    if (isPasswordField) {
        // Do not provide surrounding text for password fields.
        putSurroundingText(null, NO_VALUE, NO_VALUE)
        return
    }
    // Text of at most 2048 characters is stored whole, with the original offsets.
    if (textLength <= 2048) {
        putSurroundingText(text, initialSelStart, initialSelEnd)
        return
    }
    // The surrounding text is limited to 2048 chars. A selection longer than 1024 chars
    // is left out of the frame; otherwise the frame keeps the selection and takes up to
    // 80% of the remaining room from the text before it.
    val initialSelLength = initialSelEnd - initialSelStart
    // For example, with text of 5000, selection 3000..3100, frame 100 and denominator 1948, after
    // = min(1900, 1948 - min(3000, 1558)) = 390. Then before = min(3000, 1558) = 1558, the frame
    // starts at 1442 and is 2048 long, and the new selection is 1558..1658.
    val initialTextCursorFrameLength = if (initialSelLength > InputLengthLimits.ContentTextLengthMax / 2) {
        0
    } else {
        initialSelLength
    }
    val denominator = InputLengthLimits.ContentTextLengthMax - initialTextCursorFrameLength
    val remainingCharacters = textLength - initialSelEnd
    var availableAfter = minOf(
        remainingCharacters,
        denominator - minOf(
            initialSelStart,
            (denominator.toDouble() * 0.8).toInt()
        )
    )
    var availableBefore = minOf(initialSelStart, denominator - availableAfter)
    // [-availableBefore,...,cursor/selection,...,+availableAfter] forms the main text frame.
    // Fix offsets in the middle of a surrogate pair.
    var mStart = NO_VALUE + initialSelStart - availableBefore
    // Starting on a low surrogate would split a pair, so the frame moves forward one character and
    // loses one before-character.
    if (text[mStart].isLowSurrogate()) {
        mStart++
        availableBefore--
    }
    // If the last kept character is a high surrogate, it is dropped so the frame does not end in
    // the middle of a pair.
    if (text[initialSelEnd + availableAfter - 1].isHighSurrogate()) {
        availableAfter--
    }
    val frameLength = availableBefore + initialTextCursorFrameLength + availableAfter
    // A dropped selection gives a cursor frame of 0, so the stored selection collapses at
    // newSelStart between the before and after text. For example, selection 100..2000 keeps 100
    // characters before and 1948 after.
    val surroundingText = if (initialTextCursorFrameLength != initialSelLength) {
        // Selection is longer than 1024 chars: keep only the text before and after it.
        TextUtils.concat(
            text.subSequence(mStart, mStart + availableBefore),
            text.subSequence(initialSelEnd, availableAfter + initialSelEnd)
        )
    } else {
        // The frame includes the selection.
        text.subSequence(mStart, mStart + frameLength)
    }
    val newSelStart = NO_VALUE + availableBefore
    putSurroundingText(
        surroundingText,
        newSelStart,
        newSelStart + initialTextCursorFrameLength
    )
}

fun EditorInfo.putSurroundingText(
    text: CharSequence?,
    selectionStart: Int,
    selectionEnd: Int,
) {
    // If extras is missing, it is created so the puts below always have a Bundle to write into.
    if (extras == null) {
        extras = Bundle()
    }
    // The text is copied into a SpannableStringBuilder and null is stored as null. The key names
    // follow EditorInfoCompat.
    extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        if (text == null) null else SpannableStringBuilder(text)
    )
    extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
        selectionStart
    )
    extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
        selectionEnd
    )
}

/**
 * Starts this suspending block in the current thread without intercepting it and
 * returns its result or the suspension marker.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>,
): Any? {
    val context = completion.context
    // Unlike createCoroutineUnintercepted, this wrapper has no label: every resume only passes the
    // result, or rethrows the failure, to completion.
    val continuation = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    // The block runs at once on the calling thread. Its return value is either the final result or
    // the suspension marker, and a suspended block later finishes through the wrapper.
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, continuation as Continuation<T>)
}
