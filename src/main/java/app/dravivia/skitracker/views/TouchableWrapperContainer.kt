/*
 * A FrameLayout that tells an optional delegate about finger movement and still passes every touch
 * on unchanged.
 */
package app.dravivia.skitracker.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import delegates.TouchableWrapperDelegate

class TouchableWrapperContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var delegate: TouchableWrapperDelegate? = null

    /**
     * dispatchTouchEvent sees events before any child handles them, so movement is reported even
     * when a child consumes the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE) {
            delegate?.onTouchMove()
        }
        return super.dispatchTouchEvent(ev)
    }
}
