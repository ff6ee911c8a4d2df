/*
 * Callback that receives the master page position of a selected page.
 */
package app.callbacks

interface PageSelectionListener {
    fun onPageSelected(masterPagePosition: Int)
}
