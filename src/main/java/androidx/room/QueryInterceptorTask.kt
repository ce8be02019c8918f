/*
 * Runnable carrying a statement and a kind code whose run never completes normally and never
 * touches the statement, so the thread or executor running it gets an exception instead of a
 * result.
 */
package androidx.room

class QueryInterceptorTask(@JvmField val statement: QueryInterceptorStatement, @JvmField val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            // Every kind value, including unlisted ones, throws NullPointerException.
            0 -> throw NullPointerException()
            1 -> throw NullPointerException()
            2 -> throw NullPointerException()
            3 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
