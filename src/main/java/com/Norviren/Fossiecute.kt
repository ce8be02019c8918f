/*
 * Defines a stateless type whose instances all compare equal, share one hash and print as an empty
 * string.
 */
package com.Norviren

class Fossiecute {

    override fun toString(): String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and other types fail this check.
        if (other !is Fossiecute) return false
        return true
    }

    // 没有可参与计算的字段: all instances are equal, so all share one hash
    override fun hashCode(): Int {
        return false.hashCode()
    }

    companion object
}
