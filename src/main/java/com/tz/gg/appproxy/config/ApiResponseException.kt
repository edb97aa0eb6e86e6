package com.tz.gg.appproxy.config

/** A service answered with a code other than success. */
class ApiResponseException(message: String, val respCode: Int, val respMessage: String) : RuntimeException(message)
