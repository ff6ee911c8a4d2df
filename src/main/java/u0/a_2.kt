package u0

import android.view.View
import android.view.ViewGroup
import o0.d0_2
import o0.e0_2

/**
 * The tag ID under which a view keeps its listener holder.
 */
private val a = d_2.pooling_container_listener_holder_tag

/**
 * The tag ID of a view's pooling container flag.
 */
private val b = d_2.is_pooling_container_tag

/**
 * Notifies the listener holder of every view in this view's hierarchy.
 */
internal fun View.a() {
    // Calling c() on each descendant stores an empty holder on any view that had none.
    e0_2.a(this).forEach { descendant ->
        descendant.c().a()
    }
}


/**
 * Notifies the listener holder of every child of this view group.
 */
internal fun ViewGroup.b() {
    // A child without a holder gets an empty one stored before it is notified.
    d0_2.a(this).forEach { child ->
        child.c().a()
    }
}


/**
 * Gets the listener holder of this view, creating and storing it if missing.
 */
internal fun View.c() =
    getTag(a) as c_2?
        ?: c_2().also { setTag(a, it) }

/**
 * Sets the pooling container flag on this view.
 */
internal fun View.d(isPoolingContainer: Boolean) =
    setTag(b, isPoolingContainer)
