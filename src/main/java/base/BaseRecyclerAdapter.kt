/*
 * Backs a RecyclerView with a list in which null entries are the loading footer: getItemViewType
 * gives viewTypeLoading for null and viewTypeItem otherwise. add, remove and the loading helpers
 * change one entry at a time with matching notifyItem calls, while replaceItems swaps the whole
 * list. The language is read from preferences once, at construction.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefKey
import com.minotix.citizen.R
import com.minotix.citizen.data.prefs.PreferenceManager

abstract class BaseRecyclerAdapter<D>(val context: Context) : RecyclerView.Adapter<BaseViewHolder> () {
 
    private val tag: String by lazy { javaClass.simpleName }
    var prefManager: PreferenceManager
    val viewTypeItem = 1
    val viewTypeLoading = 2
    var language: String = ""
    var layoutInflater: LayoutInflater
    var items: ArrayList<D>

    init {
        prefManager = PreferenceManager(context)
        language = prefManager.getString(PrefKey.APP_LANGUAGE.name)
        this.items = ArrayList()
        this.layoutInflater = LayoutInflater.from(context)
    }


    /**
     * Removes every item one by one, notifying the adapter of each removal.
     */
    public fun clear () {
        // Removing by value still ends: indexOf finds the first match, which is index 0 itself, so
        // each pass removes one entry, null footers included.
        while (itemCount > 0) {
            this.remove(getItem(0))
        }
    }

    public fun add (item: D) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    public fun addAll (dataList: ArrayList<D>) {
        for (data in dataList) {
            add(data)
        }
    }

    public fun remove (item: D) {
        if (items.isNotEmpty()) {
            // Only the first equal entry is removed; an absent item changes nothing.
            val position = items.indexOf(item)
            if (position > -1) {
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    public  fun addLoading () {
        @Suppress("UNCHECKED_CAST")
        items.add(null as D)
        notifyItemInserted(items.size - 1)
    }

    public  fun removeLoading () {
        if (items.isNotEmpty()) {
            // Removes the last entry whatever it is; afterwards size equals its old index, e.g.
            // size 5 removes index 4 and notifies 4.
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
    }

    public  fun replaceItems (dataList: ArrayList<D>) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it
        // alter the adapter's contents.
        this.items = dataList;
        notifyDataSetChanged();
    }

    fun createLoadingViewHolder (viewGroup: ViewGroup): BaseViewHolder {
        return LoadingFooterViewHolder(
            layoutInflater.inflate(R.layout.item_view_loading_footer, viewGroup, false))
    }

    public  fun getItem (position: Int): D {
        return items[position]
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) viewTypeLoading else viewTypeItem
    }


    class LoadingFooterViewHolder (
        itemView: View
    ): BaseViewHolder (itemView) {

        override fun bind(position: Int) {

        }
    }

}
