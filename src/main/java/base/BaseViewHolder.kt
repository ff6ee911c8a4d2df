package base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses bind by adapter position; the loading footer binds nothing.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tag: String by lazy { javaClass.simpleName }

    /**
     * Binds the item at the given position.
     *
     * @param position Adapter position from parent adapter.
     */
    abstract fun bind (position: Int)
}
