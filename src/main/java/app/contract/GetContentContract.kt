/*
 * Opens a picker for one MIME type and returns the chosen Uri.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

open class GetContentContract : ActivityResultContract<String, Uri?>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)

    final override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Uri?>? =
        null
    /**
     * Null on cancel or when no data Uri comes back.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
