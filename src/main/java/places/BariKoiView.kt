/*
 * View interface that adds nothing to BaseView for the BariKoi presenter.
 */
package places

import base.BaseView

interface BariKoiView : BaseView
