/*
 * Keeps the view reference and a subscription bag. dispose clears the bag and drops it, and
 * detachView drops the view; each acts once because later calls find null.
 */
package base

import android.content.Context
import rx.schedulers.SchedulerProvider
import subscriptions.SubscriptionBag

open class BasePresenter<V : BaseView?>(var view: V?) : Presenter {
	lateinit var schedulerProvider: SchedulerProvider
	lateinit var context: Context
	private val tag by lazy { javaClass.simpleName }
	var compositeDisposable: SubscriptionBag? = SubscriptionBag()

	override fun detachView() {
		if (view != null) view = null
	}

	override fun dispose() {
		if (compositeDisposable != null) {
			compositeDisposable!!.clear()
			compositeDisposable = null
		}
	}
}
