package com.bellelin.arch.base

/**
 * Error handed to a request's error callback: the server's code and message, or a local failure.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) : Exception(errorMsg, cause)
