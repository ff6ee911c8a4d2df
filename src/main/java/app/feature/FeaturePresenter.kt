package app.feature

import base.BasePresenter

/**
 * Presenter for [FeatureView].
 * @see FeatureView
 */
class FeaturePresenter(view: FeatureView) : BasePresenter<FeatureView>(view)
