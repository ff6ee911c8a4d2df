/*
 * Three complaint filters; ordinals run in declared order, 0 for ALL, 1 for SOLVED, 2 for
 * UNSOLVED.
 */
package db

enum class ComplainType { ALL, SOLVED, UNSOLVED }
