/*
 * Callback that receives an SSHorizontalScrollView's new scroll offsets, x and y, followed by the
 * previous ones, oldX and oldY.
 */
package ui

import com.minotix.citizen.SSHorizontalScrollView

public interface ScrollChangeListener {

    public fun onScrollChanged(scrollView: SSHorizontalScrollView, x: Int, y: Int, oldX: Int, oldY: Int)

}
