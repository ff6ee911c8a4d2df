package app.util.channel

/**
 * Accepts values either directly or from a suspending call.
 */
internal interface ValueSink<T> {
    /**
     * offer cannot suspend, while sendSuspending may, so only coroutines can call it.
     */
    fun offer(value: T)

    suspend fun sendSuspending(value: T)
}
