/*
 * Shows a short toast, either as a plain function or on a Context; Java sees the extension as
 * showToastOn.
 */
package notifications

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOn")
fun Context.showToast(message: String) = showToast(this, message)
