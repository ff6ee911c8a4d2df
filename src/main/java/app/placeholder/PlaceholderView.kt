/*
 * Marker view type for PlaceholderPresenter that adds nothing beyond BaseView.
 */
package app.placeholder

import base.BaseView

interface PlaceholderView: BaseView
