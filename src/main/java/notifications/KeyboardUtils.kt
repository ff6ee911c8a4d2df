/*
 * Hides the soft keyboard for whichever view of the activity has focus.
 */
package notifications

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {
    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to pass, so nothing is done.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun getInstance() = KeyboardUtils()
    }
}
