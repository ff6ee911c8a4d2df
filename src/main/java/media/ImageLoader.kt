/*
 * Loads images into ImageViews with Picasso in two steps. It first tries Picasso's caches only,
 * and if that fails a callback repeats the request with network access. One shared instance is
 * kept in the companion.
 */
package media

import android.content.Context
import android.widget.ImageView
import com.minotix.citizen.R
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class ImageLoader {
    companion object {
        val instance = ImageLoader()

        /**
         * The function is renamed for Java callers because getInstance would clash with the getter
         * generated for instance.
         */
        @JvmName("get")
        fun getInstance() = instance
    }

    /**
     * This is the second step for loadImage. On a cache miss it loads the same URL again without
     * the offline policy and with no placeholder or error image.
     */
    class FallbackLoadCallback(
        private val imageUrl: String,
        private val imageView: ImageView
    ) :
        Callback {
        override fun onSuccess() {
            //do nothing, the image was fetched from the cache
        }

        override fun onError(e: Exception) {
            // load again without the offline policy
            Picasso.get().load(imageUrl)
                .into(imageView)
        }
    }

    /**
     * This is the second step for loadImageWithPlaceholder. The retry shows the same placeholder
     * while loading, and shows it again if the network load also fails.
     */
    class RetryLoadCallback(
        private val imageUrl: String,
        private val placeholder: Int,
        private val imageView: ImageView
    ) :
        Callback {
        override fun onSuccess() {
            //do nothing, the image was fetched from the cache
        }

        override fun onError(e: Exception) {
            // load again without the offline policy
            Picasso.get().load(imageUrl)
                .placeholder(placeholder).error(placeholder)
                .into(imageView)
        }
    }

    fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        // OFFLINE limits Picasso to its caches, so an uncached image fails at once and
        // FallbackLoadCallback then fetches it over the network.
        Picasso.get().load(imageUrl)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .placeholder(R.drawable.img_placeholder)
            .into(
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
        Picasso.get().load(imageUrl)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .placeholder(placeholder)
            .into(
                imageView,
                RetryLoadCallback(imageUrl, placeholder, imageView)
            )
    }
}
