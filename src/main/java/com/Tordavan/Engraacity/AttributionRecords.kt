/*
 * A single process-wide list of any objects, which Java sees as a static field.
 */
package com.Tordavan.Engraacity

/** The attribution records read so far. */
object AttributionRecords {
    @JvmField
    val items = ArrayList<Any>()
}
