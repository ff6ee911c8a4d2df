/*
 * Shows the active notices as plain text in a TextView built in code; the request is disposed with
 * the view, so a late answer is not applied.
 */
package news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.minotix.citizen.ui.events.EventListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Dhaka Today's third page: the city's notices that are on (get-notice, status "1", as the Home
 * marquee shows), through the user service that the pager's screen holds.
 */
class DhakaTodayNewsFragment : Fragment() {
    private var request: Disposable? = null

    companion object {
        fun newInstance() = DhakaTodayNewsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Text size is in sp and the padding in raw pixels.
        val text = TextView(inflater.context).apply { textSize = 16f; setPadding(32, 32, 32, 32) }
        // The host must be EventListActivity, or the cast throws. A failed request is ignored and
        // a null notice list clears the text; each shown notice is its title, a line break and its
        // description, with a blank line between notices.
        request = (activity as EventListActivity).presenter.userApiService.getNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                text.text = response.notices?.filter { it.status == "1" }?.joinToString("\n\n") { "${it.title}\n${it.decription}" }
            }, { })
        return text
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }
}
