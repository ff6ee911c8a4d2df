/*
 * Remembers the last dialog and toast it showed, so a new toast replaces the previous one and
 * clearReferences can close the dialog still open.
 */
package notifications

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/**
 * Dialogs and toasts. The positive button calls onPositiveClick and the negative one onNegativeClick;
 * a null label leaves that button out.
 */
class MessageHelper {
    interface DialogCallback {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    private var toast: Toast? = null
    private var dialog: AlertDialog? = null

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    fun showAlert(context: Context, title: String?, message: String) {
        dialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    fun showAlertWithCallbacks(
        context: Context, title: String?, message: String,
        negative: String?, positive: String, callback: DialogCallback
    ) {
        // Not cancelable: back or an outside tap can't close it, so only a button or
        // clearReferences does.
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(positive) { _, _ -> callback.onPositiveClick() }
        if (negative != null) builder.setNegativeButton(negative) { _, _ -> callback.onNegativeClick() }
        dialog = builder.show()
    }

    fun showOrUpdateToast(context: Context, message: String) {
        // Cancelling the previous toast keeps quick messages from queueing behind each other.
        toast?.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun clearReferences() {
        // Only the last dialog shown is tracked; the toast reference is dropped without cancelling
        // the toast.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
        toast = null
    }
}
