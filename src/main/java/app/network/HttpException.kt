/*
 * Unchecked exception whose message holds the response's status code and message.
 */
package app.network

import okhttp3.Response

class HttpException(response: Response) : RuntimeException("HTTP ${response.code()}: ${response.message()}")
