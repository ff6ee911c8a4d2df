package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

object BundleSizeHelper {

    /**
     * Inserts a Size value into the mapping of the given Bundle,
     * replacing any existing value for the given key. The value may be null.
     *
     * @param key   a String
     * @param value a Size object, or null
     */
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, value: Size?) {
        // Bundle.putSize and putSizeF exist only from API level 21 on.
        bundle.putSize(key, value)
    }

    /**
     * Inserts a SizeF value into the mapping of the given Bundle,
     * replacing any existing value for the given key. The value may be null.
     *
     * @param key   a String
     * @param value a SizeF object, or null
     */
    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
