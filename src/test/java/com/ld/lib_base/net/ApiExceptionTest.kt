/*
 * Checks how ApiException.handleException turns a thrown failure into an ApiException with a code
 * and message. Network exceptions map to their NetworkError code and a JSON parse failure maps to
 * PARSE_ERROR. An existing ApiException is returned as it is, and any other exception gets code -1
 * with its own message.
 */
package com.ld.lib_base.net

import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ApiExceptionTest {

    @Test
    fun networkFailuresMapToTheirNetworkError() {
        assertEquals(NetworkError.NO_CONNECT_ERROR.code, ApiException.handleException(UnknownHostException("h")).code)
        assertEquals(NetworkError.SOCKET_TIMEOUT_ERROR.code, ApiException.handleException(SocketTimeoutException()).code)
        assertEquals(NetworkError.CONNECT_EXCEPTION_ERROR.code, ApiException.handleException(ConnectException()).code)
    }

    @Test
    fun parseFailureMapsToParseErrorWithTheCauseInTheMessage() {
        val e = ApiException.handleException(JsonParseException("bad json"))
        assertEquals(NetworkError.PARSE_ERROR.code, e.code)
        // For the cause "bad json" the message is PARSE_ERROR's text followed by " [ bad json ] ",
        // with the spaces and brackets exactly as written.
        assertEquals(NetworkError.PARSE_ERROR.msg + " [ bad json ] ", e.msg)
    }

    @Test
    fun anApiExceptionIsKeptAndOtherFailuresGetCodeMinusOne() {
        val server = ApiException(1103, "later")
        // assertSame demands the very instance passed in, not an equal one.
        assertSame(server, ApiException.handleException(server))
        val other = ApiException.handleException(IllegalStateException("boom"))
        assertEquals(-1, other.code)
        assertEquals("boom", other.msg)
    }
}
