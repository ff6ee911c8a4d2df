/*
 * Drives paging for a RecyclerView with a LinearLayoutManager. On each real scroll it calls the
 * onScrolled hook, then fires loadMore once the last item shows, if isLoading and hasMore allow
 * it.
 */
package adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener() {

    open fun onScrolled(){}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // RecyclerView also reports zero-delta scrolls after a layout pass; skipping them keeps a
        // relayout from firing loadMore.
        if (dx != 0 || dy != 0) {
            onScrolled()
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Request the next page once the last item is reached
            if (lastVisibleItemPosition == totalItemCount - 1 && !isLoading() && hasMore()) {
                loadMore()
            }
        }
    }

    abstract fun loadMore()
    abstract fun isLoading():Boolean
    abstract fun hasMore(): Boolean
}
