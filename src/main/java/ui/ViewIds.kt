/*
 * ViewIds is another name for the app's generated R.id class of view ids.
 */
package ui

typealias ViewIds = com.minotix.citizen.R.id
