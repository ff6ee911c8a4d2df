/*
 * Two app languages; BENGALI has ordinal 0 and ENGLISH 1, and name() returns the upper-case
 * identifier.
 */
package db

enum class Language { BENGALI, ENGLISH }
