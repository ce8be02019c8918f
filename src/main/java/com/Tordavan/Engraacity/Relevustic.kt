package com.Tordavan.Engraacity

/** The attribution records read so far. */
object Relevustic {
    @JvmField
    val items = ArrayList<Any>()
}
