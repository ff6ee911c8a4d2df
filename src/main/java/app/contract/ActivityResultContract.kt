package app.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    class SynchronousResult<T>(val value: T)

    /**
     * Null means no result is known without launching the intent from createIntent.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? =
        null
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

}
