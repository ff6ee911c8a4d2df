package app.util

import app.util.reflect.Platforms
import java.io.Serializable

abstract class Measure {
    abstract fun size(): Int

    // Shared instance that delegates to the platform default and stays a singleton across serialization.
    companion object EmptyMeasure : Measure(), Serializable {
        val EMPTY: Measure = Platforms.current.defaultMeasure()

        /**
         * EMPTY must not be EmptyMeasure itself, or this call recurses.
         */
        override fun size(): Int {
            return EMPTY.size()
        }

        /**
         * SerialHolder's readResolve returns this same companion, which keeps it a singleton after
         * deserialization.
         */
        private fun writeReplace(): Any {
            return SerialHolder
        }

        object SerialHolder : Serializable {
            private const val serialVersionUID = 0L
            private fun readResolve(): Any {
                return EmptyMeasure
            }
        }
    }
}
