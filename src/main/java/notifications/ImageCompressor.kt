package notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Scales a photo down to at most 1024 px a side, turns it upright by its EXIF orientation (which
 * the new file doesn't carry) and saves it as a JPEG in the app's cache.
 */
class ImageCompressor {
    fun compressImage(path: String, context: Context): File? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val scale = minOf(1f, 1024f / maxOf(bitmap.width, bitmap.height))
        val matrix = Matrix().apply { postScale(scale, scale); postRotate(ExifInterface(path).rotationDegrees.toFloat()) }
        val scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val file = File(context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }

    companion object {
        @JvmStatic
        fun getInstance() = ImageCompressor()
    }
}
