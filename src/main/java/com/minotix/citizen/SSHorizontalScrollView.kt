/*
 * Forwards each scroll change of this HorizontalScrollView to one optional ScrollChangeListener,
 * passing the view itself and the new and old offsets. Setting a listener replaces any earlier
 * one.
 */
package com.minotix.citizen

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import ui.ScrollChangeListener

class SSHorizontalScrollView : HorizontalScrollView {


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    private var scrollViewListener: ScrollChangeListener? = null

    /**
     * The base class handles the scroll first; with no listener set, scrolling still works but
     * nothing is reported.
     */
    protected override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        if (scrollViewListener != null) {
            scrollViewListener!!.onScrollChanged(this, x, y, oldx, oldy)
        }
    }

    fun setScrollViewListener(scrollViewListener: ScrollChangeListener) {
        this.scrollViewListener = scrollViewListener
    }

}
