/*
 * Contract for a screen that receives the join-event outcome: a message on success, or an error
 * text. Either may be null.
 */
package event

import base.BaseView

interface JoinEventView : BaseView
{
    fun showMessage(message : String?)
    fun showError(error : String?)

}
