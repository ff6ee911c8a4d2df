package app.lifecycle

import android.view.View
import androidx.savedstate.R

/**
 * Set the [ViewSavedStateOwner] associated with this [View] by storing it as a tag.
 *
 * @param owner The [ViewSavedStateOwner] associated with this view.
 */
fun setViewTreeSavedStateOwner(view: View, owner: ViewSavedStateOwner?) {
    // Uses the savedstate library's tag id. Passing null clears the owner stored on this view.
    view.setTag(
        R.id.view_tree_saved_state_registry_owner,
        owner
    )
}
