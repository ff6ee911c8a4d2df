/*
 * Adds nothing to BaseView; it exists to type DeviceTokenPresenter's view.
 */
package app.devicetoken

import base.BaseView

interface DeviceTokenView : BaseView
