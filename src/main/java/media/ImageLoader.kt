package media

import android.content.Context
import android.widget.ImageView
import com.minotix.citizen.R
import eb.e_2
import eb.p_2
import eb.s_2

class ImageLoader {
    /**
     * A single shared instance; the class keeps no state.
     */
    companion object {
        val instance = ImageLoader()
    }

    /**
     * The retry passes no placeholder, unlike RetryLoadCallback.
     */
    class FallbackLoadCallback(
        private val imageUrl: String,
        private val imageView: ImageView
    ) :
        e_2 {
        override fun b() {
            //do nothing, the image was fetched from the cache
        }

        override fun a(e: Exception) {
            // load again without the offline policy
            s_2.g().j(imageUrl)
                .e(imageView)
        }
    }

    /**
     * The retry passes the same placeholder id to both calls on the chain.
     */
    class RetryLoadCallback(
        private val imageUrl: String,
        private val placeholder: Int,
        private val imageView: ImageView
    ) :
        e_2 {
        override fun b() {
            //do nothing, the image was fetched from the cache
        }

        override fun a(e: Exception) {
            // load again without the offline policy
            s_2.g().j(imageUrl)
                .h(placeholder).c(placeholder)
                .e(imageView)
        }
    }

    fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        // Loads with the OFFLINE policy first; if that fails, FallbackLoadCallback repeats the
        // request without it.
        s_2.g().j(imageUrl)
            .g(p_2.OFFLINE)
            .h(R.drawable.img_placeholder)
            .f(
                imageView,
                FallbackLoadCallback(imageUrl, imageView)
            )
    }

    fun loadImageWithPlaceholder(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        placeholder: Int
    ) {
        // Same as loadImage, but the caller's placeholder is used on both attempts.
        s_2.g().j(imageUrl)
            .g(p_2.OFFLINE)
            .h(placeholder)
            .f(
                imageView,
                RetryLoadCallback(imageUrl, placeholder, imageView)
            )
    }
}
