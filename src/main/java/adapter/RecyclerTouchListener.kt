/*
 * Turns taps and long presses on RecyclerView rows into callbacks that get the row view and its
 * adapter position. Each intercepted event goes through a GestureDetector. Its TapGestureListener
 * marks finished taps for onInterceptTouchEvent and fires long presses itself. Intercept always
 * returns false, so scrolling and child views keep their own handling.
 */
package adapter

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener(context: Context, recyclerView: RecyclerView, private val listener: OnItemTouchListener?) : RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector

    interface OnItemTouchListener {

        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View, position: Int)
    }

    init {
        // The gesture listener gets this instance so it can reach the private listener callback.
        gestureDetector = GestureDetector(context, TapGestureListener(recyclerView, this))
    }


    class TapGestureListener(private val recyclerView: RecyclerView, private val touchListener: RecyclerTouchListener) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning true makes gestureDetector.onTouchEvent return true for the finishing up
            // event, which onInterceptTouchEvent treats as a click.
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            if (view != null && touchListener.listener != null) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row that
                // is being removed, and that value is passed on as is.
                touchListener.listener.onItemLongClick(view, recyclerView.getChildAdapterPosition(view))
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val view = rv.findChildViewUnder(e.x, e.y)
        // Because of the && order, the detector is fed only events that land on a row while a
        // listener is set.
        if (view != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(view, rv.getChildAdapterPosition(view))
        }
        // Returning false leaves the event stream with the RecyclerView, so onTouchEvent here is
        // never called for it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
