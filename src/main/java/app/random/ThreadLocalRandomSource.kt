/*
 * Each getRandom call returns the calling thread's own generator, so threads never share one
 * instance.
 */
package app.random

import app.util.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomSource] backed by [ThreadLocalRandom.current].
 */
class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
