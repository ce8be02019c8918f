/*
 * Wraps a server reply as a code, a message and optional data, with value equality over all three
 * fields. isSuccess is true only for code 0. hashCode combines the fields in the same order that
 * equals compares them, so equal responses hash alike, and a null data contributes 0.
 */
package welnolor.Solupple.texteigh.compacomet

import androidx.annotation.Keep

class ApiResponse<T>(
    code: Int,
    data: T?,
    message: String
) {
    @Keep
    val code: Int = code
    @Keep
    val message: String = message
    @Keep
    val data: T? = data

    /**
     * code 为 0 表示请求成功
     */
    val isSuccess: Boolean
        get() = code == 0

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiResponse(code=$code, message=$message, data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiResponse<*>) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }
}
