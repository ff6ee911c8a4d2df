package app.callbacks

/**
 * A row's call button was tapped; receives the number that the row shows.
 */
interface CallButtonClickListener {
    fun onCallClick(number: String)
}
