/*
 * SubscriptionBag is only another name for RxJava 2's CompositeDisposable.
 */
package subscriptions

typealias SubscriptionBag = io.reactivex.disposables.CompositeDisposable
