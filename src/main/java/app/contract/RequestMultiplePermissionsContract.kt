/*
 * Requests several runtime permissions and yields a name-to-granted map, answering immediately
 * when no prompt is needed.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class RequestMultiplePermissionsContract : ActivityResultContract<Array<out String>, Map<String, @JvmSuppressWildcards Boolean>>() {

    companion object {
        fun createIntent(input: Array<out String>): Intent =
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun createIntent(context: Context, input: Array<out String>) = createIntent(input)

    /**
     * Empty input gives an empty map. If each name's d0.a_2.a result equals PERMISSION_GRANTED,
     * every name maps to true. Otherwise it returns null, meaning no immediate answer.
     */
    override fun getSynchronousResult(context: Context, input: Array<out String>): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val isAllGranted = input.all { d0.a_2.a(context, it) ==
                PackageManager.PERMISSION_GRANTED }

        if (isAllGranted) {
            return SynchronousResult(input.associateWith { true })
        }

        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {

        // A non-OK code, a null Intent or either missing extra all give an empty map.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) return emptyMap()

        val grantStates = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Pairs names and results by position: [CAMERA, LOCATION] with [granted, denied] gives
        // {CAMERA=true, LOCATION=false}. When lengths differ, zip drops the extras, and a repeated
        // name keeps its last value.
        return permissions.toList().zip(grantStates).toMap()
    }
}
