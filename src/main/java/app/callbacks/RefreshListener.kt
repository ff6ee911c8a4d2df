/*
 * Callback with no arguments, invoked to signal a refresh.
 */
package app.callbacks

interface RefreshListener {
    fun onRefresh()
}
