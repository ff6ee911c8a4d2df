/*
 * A TextView that always reports itself as focused, and passes focus changes on to TextView only
 * when focus is gained.
 */
package com.minotix.citizen

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView

class ScrollingTextView : TextView {
    constructor(mContext: Context) : super(mContext)

    /**
     * Losing focus is swallowed here, so TextView never runs its focus-loss handling for this
     * view.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onWindowFocusChanged(focused: Boolean) {
        if (focused) super.onWindowFocusChanged(focused)
    }

    // Always reported as focused so the text keeps scrolling
    override fun isFocused(): Boolean {
        return true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
