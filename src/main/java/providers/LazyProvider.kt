/*
 * Each call returns a new empty ArrayList with an initial capacity of kind.
 */
package providers

/** Makes the value of a lazy: kind 10 is an event batch. */
class LazyProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = ArrayList<Any>(kind)
}
