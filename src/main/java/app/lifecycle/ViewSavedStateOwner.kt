package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] that also provides access to its [SavedStateRegistry].
 */
interface ViewSavedStateOwner : LifecycleOwner {
    /**
     * Consumers get the registry through the same owner that supplies the lifecycle.
     */
    val savedStateRegistry: SavedStateRegistry
}
