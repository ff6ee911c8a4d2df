/*
 * Builds short hash strings that tie the package name to each signing certificate of the installed
 * app. The signatureHashes getter reads the package's signatures from PackageManager and passes
 * each one, with the package name, to sha256Hash. sha256Hash hashes the pair, truncates the digest
 * and Base64-encodes it. Any signature whose hash comes back null is left out of the list.
 */
package app.signature

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * Computes short SHA-256 based hashes of the package name and the app signatures.
 */
class AppSignatureHelper(context: Context?) : ContextWrapper(context) {
    /**
     * Get all the app signatures for the current package
     */
    val signatureHashes: ArrayList<String>
        get() {
            val signatureHashes = ArrayList<String>()
            try {
                val packageName = packageName
                val packageManager = packageManager
                val signatures =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                        .signatures
                for (signature in signatures) {
                    val hash = sha256Hash(packageName, signature.toCharsString())
                    if (hash != null) {
                        signatureHashes.add(java.lang.String.format("%s", hash))
                    }
                }
            } catch (ex: Exception) {
                // Any exception ends the loop, not only a missing package, and the hashes already
                // added are still returned, so the list may be empty.
                Log.e(TAG, "Package not found", ex)
            }
            return signatureHashes
        }

    companion object {
        val TAG = AppSignatureHelper::class.java.simpleName
        const val NUM_HASHED_BYTES = 9
        const val NUM_BASE64_CHAR = 11

        @TargetApi(19)
        private fun sha256Hash(packageName: String, signature: String): String? {
            // The hash input is the package name and the signature's character form joined by one
            // space, encoded as UTF-8.
            val appInfo = "$packageName $signature"
            return try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
                var hashSignature = messageDigest.digest()

                // truncated into NUM_HASHED_BYTES
                hashSignature = Arrays.copyOfRange(
                    hashSignature, 0, NUM_HASHED_BYTES
                )
                // encode into Base64
                var base64Hash = Base64.encodeToString(
                    hashSignature, Base64.NO_PADDING or Base64.NO_WRAP
                )
                // Nine bytes are 72 bits, which Base64 turns into exactly 12 characters with no
                // padding. Keeping NUM_BASE64_CHAR = 11 drops the last character and leaves 66
                // bits of the digest.
                base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)
                base64Hash
            } catch (e: NoSuchAlgorithmException) {
                Log.e(TAG, "No Such Algorithm Exception", e)
                null
            }
        }
    }
}
