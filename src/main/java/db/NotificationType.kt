/*
 * Lower-case constants, so name() and valueOf use exactly notification and disaster, case
 * included.
 */
package db

enum class NotificationType { notification, disaster }
