/*
 * Abstract type that extends s1_2 and implements p0_2. HandlerDispatcher in HandlerFactory is one
 * of its subtypes, held as mainDispatcher.
 */
package mainthread

import gd.p0_2
import gd.s1_2

abstract class MainDispatcher : s1_2(), p0_2
