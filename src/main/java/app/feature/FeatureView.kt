package app.feature

import base.BaseView

/**
 * View interface used by [FeaturePresenter].
 * @see FeaturePresenter
 */
interface FeatureView : BaseView
