/*
 * Reports each ACTION_MOVE event that passes through this FrameLayout to an optional delegate
 * before the normal dispatch to its children. The delegate therefore hears moves even when a child
 * consumes the touch.
 */
package com.fenvinia.sellato.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import widgets.TouchDelegate

class TouchableWrapperContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)  : FrameLayout(context, attrs, defStyleAttr) {
    var delegate: TouchDelegate? = null


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE)
            delegate?.onMove()
        // Returns the normal dispatch result, so how children handle the touch is unchanged.
        return super.dispatchTouchEvent(ev)
    }
}
