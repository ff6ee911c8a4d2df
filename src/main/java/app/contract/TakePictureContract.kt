/*
 * Launches the camera to write a photo into the caller's Uri and reports only whether it
 * succeeded.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

open class TakePictureContract : ActivityResultContract<Uri, Boolean>() {

    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)

    final override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Boolean>? =
        null
    /**
     * Success means RESULT_OK alone. The returned Intent is ignored, because the image goes to the
     * EXTRA_OUTPUT Uri.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
