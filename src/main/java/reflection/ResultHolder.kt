/*
 * Combines Holder and Invokable for one result type R without adding members.
 */
package reflection

import core.Invokable

interface ResultHolder<R> : Holder<R>, Invokable<R>
