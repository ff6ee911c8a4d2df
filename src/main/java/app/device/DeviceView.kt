/*
 * Marker view for device token calls that declares nothing beyond BaseView.
 */
package app.device

import base.BaseView

interface DeviceView :BaseView{

}
