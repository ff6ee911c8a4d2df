/*
 * Builds Android Handlers that can post asynchronous messages, and creates the main-thread
 * dispatcher from one of them once.
 */
package mainthread

import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile private var choreographer: Choreographer? = null

@JvmField
val mainDispatcher: MainDispatcher? = runCatching {
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    // API 28+ has Handler.createAsync; older versions use the (Looper, Callback, boolean) constructor.
    return if (async && SDK_INT >= 16) when {
        // The static method is called by reflection with a null receiver, and its result is cast
        // to Handler.
        SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        else -> run {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // This returns from createHandler itself, giving a plain Handler when the hidden
                // constructor is missing.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    } else Handler(looper)
}
