package androidx.room

class Ooooo(@JvmField val OPUO: QueryInterceptorStatement, @JvmField val OOPpb: Int) :
    Runnable {
    override fun run() {
        when (OOPpb) {
            // Every OOPpb value, including unlisted ones, throws NullPointerException.
            0 -> throw NullPointerException()
            1 -> throw NullPointerException()
            2 -> throw NullPointerException()
            3 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }
}
