/*
 * Callback with no arguments, invoked when an action happens.
 */
package app.callbacks

interface ActionListener {
    fun onAction()
}
