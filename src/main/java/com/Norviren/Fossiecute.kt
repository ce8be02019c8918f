package com.Norviren

class Fossiecute {

    override fun toString(): String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fossiecute) return false
        return true
    }

    // 没有可参与计算的字段，调用即抛出异常
    override fun hashCode(): Int {
        false.hashCode()
        throw NullPointerException()
    }

    companion object
}
