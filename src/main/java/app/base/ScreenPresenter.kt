/*
 * Presenter that adds nothing to BasePresenter beyond binding it to ScreenView.
 */
package app.base

import base.BasePresenter

class ScreenPresenter(view: ScreenView) :
    BasePresenter<ScreenView>(view)
