package u0

/**
 * Holds the listeners registered for a view.
 */
internal class c_2 {
    private val a = ArrayList<b_2>()

    /**
     * Calls all of the registered listeners in reverse order.
     */
    fun a() {
        // The most recently added listener runs first; nothing runs when the list is empty.
        for (i in a.lastIndex downTo 0) {
            a[i].a()
        }
    }
}
