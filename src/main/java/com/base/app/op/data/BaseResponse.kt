package com.base.app.op.data

/** The event server's answer. */
data class BaseResponse<T>(val code: Int, val message: String?, val data: T)
