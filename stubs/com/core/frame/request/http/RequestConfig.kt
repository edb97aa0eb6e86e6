// Stand-in for a request to the games' server (address and name hidden): see HttpRequest.
package com.core.frame.request.http

/** The two hidden values a game request is made of. */
class RequestConfig(val url: String, val name: String)
