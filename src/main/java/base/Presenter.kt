/*
 * Presenter contract in which destroy, unless an implementation overrides it, just calls dispose.
 */
package base

interface Presenter {
    fun detachView()
    fun dispose()
    fun destroy() = dispose()
}
