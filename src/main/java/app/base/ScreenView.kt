/*
 * View contract that declares no methods beyond those inherited from BaseView.
 */
package app.base

import base.BaseView

interface ScreenView : BaseView {
    
}
