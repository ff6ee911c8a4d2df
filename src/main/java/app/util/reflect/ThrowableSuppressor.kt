/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection once, when
 * SuppressionMethods is first accessed, and calls through the cached Method. Open members let
 * subclasses replace the strategy or the suppression behavior.
 */
package app.util.reflect

import kc.k_2
import app.util.b_2
import app.util.c_2
import java.lang.reflect.Method

/**
 * Adds suppressed exceptions through reflection when the platform provides the method.
 */
open class ThrowableSuppressor {

    open fun createStrategy(): c_2 = b_2()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // With no cached method the safe call does nothing; otherwise exception is attached to
        // cause as a suppressed entry.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    object SuppressionMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Class.methods lists public methods only, inherited ones included.
            val throwableMethods = Throwable::class.java.methods

            addSuppressedMethod = throwableMethods.find {
                it.name == "addSuppressed" && k_2.w(it.parameterTypes) == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.find { it.name == "getSuppressed" }
        }
    }
}
