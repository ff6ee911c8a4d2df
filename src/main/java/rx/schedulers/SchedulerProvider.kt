package rx.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Gives one place to choose schedulers; io and computation both come from Schedulers.
 */
class SchedulerProvider {
    fun ioScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun mainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun computationScheduler(): Scheduler {
        return Schedulers.computation()
    }
}
