package notifications

/** Held by the base screens; it has no members of its own. */
class AppConfig
