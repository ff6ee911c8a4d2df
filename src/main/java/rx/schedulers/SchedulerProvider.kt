package rx.schedulers

import jb.t_2

/**
 * Gives one place to choose schedulers; io and computation both come from gc.a_2.
 */
class SchedulerProvider {
    fun ioScheduler(): t_2 {
        return gc.a_2.b()
    }

    fun mainThreadScheduler(): t_2 {
        return lb.a_2.a()
    }

    fun computationScheduler(): t_2 {
        return gc.a_2.a()
    }
}
