// CombinedContext is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.Norviren

import com.base.app.op.SignUtils
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs one of several two-argument operations chosen by kind; both arguments arrive as Any? and
 * are cast inside each branch, so an argument of the wrong type throws ClassCastException.
 */
class MultiFunction(val kind: Int): Function2<Any?, Any?, Any?> {
    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when(kind) {
            // Fold step that renders context elements as text: an empty accumulator yields just
            // the element's text, otherwise the element is appended after a comma, so "A" and B
            // give "A, B".
            3 -> {
                val acc = value1 as String
                val element = value2 as CoroutineContext.Element
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            1 -> {
                value1 as Int
                value2 as String
                Unit
            }
            // Lexicographic comparison of the two strings, giving a negative number, zero or a
            // positive number.
            0 -> {
                val s: String = value1 as String
                s.compareTo(value2 as String)
            }
            2 -> SignUtils.sign(value1 as String, value2 as String)
            // Fold step that adds an element to a context, first dropping any element that has the
            // same key.
            4 -> {
                val acc = value1 as CoroutineContext
                val element = value2 as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                // When nothing else is left, the element alone becomes the whole context.
                if (removed === EmptyCoroutineContext)
                    element
                else {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // An existing interceptor is taken out and put back on the right, after
                        // the new element; for example, context [A, I] plus B becomes [[A, B], I].
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            else -> { Pair(value1,value2) }
        }
    }
}
