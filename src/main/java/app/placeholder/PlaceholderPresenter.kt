/*
 * Binds a PlaceholderView to BasePresenter with no requests or state of its own.
 */
package app.placeholder

import base.BasePresenter

class PlaceholderPresenter (view: PlaceholderView) : BasePresenter<PlaceholderView>(view){}
