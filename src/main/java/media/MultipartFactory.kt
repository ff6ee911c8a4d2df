/*
 * Builds the pieces of an OkHttp multipart request: form-typed text bodies, an image part from a
 * file, and a file path resolved from a content Uri.
 */
package media

import android.content.Context
import android.content.CursorLoader
import android.net.Uri
import android.provider.MediaStore
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class MultipartFactory(private val context: Context) {
    //text part
    fun createTextBody(text: String): RequestBody {
        return text.toRequestBody(MultipartBody.FORM)
    }

    //image part
    fun createImagePart(fileName: String, file: File?): MultipartBody.Part? {
        if (file != null) {
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            // fileName becomes the form field name, while the file's own name is sent as the
            // upload filename.
            return MultipartBody.Part.createFormData(fileName, file.name, requestBody)
        }
        // A null file yields no part at all rather than an empty one.
        return null
    }

    //file absolute path
    fun getFilePath(fileUri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursorLoader = CursorLoader(context, fileUri, projection, null, null, null)
        // When the query returns no cursor, the Uri's path is returned instead.
        val cursor = cursorLoader.loadInBackground() ?: return fileUri.path
        // use closes the cursor afterwards. Only the first row is read, and getColumnIndexOrThrow
        // throws if the DATA column is missing.
        return cursor.use {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.moveToFirst()
            it.getString(columnIndex)
        }
    }
}
