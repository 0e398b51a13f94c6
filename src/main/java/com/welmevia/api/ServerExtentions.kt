package com.welmevia.api

import com.welmevia.api.exception.ApiException
import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ConnectionException
import com.welmevia.api.exception.ServerException
import com.fasterxml.jackson.core.JsonProcessingException
import retrofit2.Call
import java.io.IOException

/**
 * Runs the call and gives its body. No answer (an IOException) is a ConnectionException; an answer that is not the
 * expected JSON is a ServerException; an HTTP 401 is an AuthenticationException with the ApiError's status (7: the
 * session is no longer valid); any other answer with an ApiError body is an ApiException; anything else (no ApiError,
 * or a success without a body) is a ServerException.
 */
@Throws(ServerException::class)
fun <T> Server.makeCall(call: Call<T>): T {
    val method = call.request().url().encodedPath()
    val response = try {
        call.execute()
    } catch (e: JsonProcessingException) {
        throw ServerException(0, method, e)
    } catch (e: IOException) {
        throw ConnectionException()
    }
    val httpCode = response.code()
    if (response.isSuccessful) {
        return response.body() ?: throw ServerException(httpCode, method, "Empty response")
    }
    val apiError = Server.getApiErrorFromResponse(response.errorBody()?.string())
    if (httpCode == 401) {
        throw AuthenticationException(apiError?.status?.toLong() ?: 0L, httpCode, method, apiError?.message ?: response.message())
    }
    if (apiError != null) {
        throw ApiException(method, httpCode, apiError)
    }
    throw ServerException(httpCode, method, response.message())
}
