/*
 * Checks how ProviderResult.make turns a Retrofit response or a thrown exception into a value or
 * an ApiError, and how parseError reads an error body.
 */
package app.result

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ProviderResultTest {
    private val json = "application/json".toMediaType()

    @Test
    fun failedResponseBecomesItsErrorWithFieldMessages() = runBlocking {
        val body = """{"message":"Invalid data","status_code":422,"code":1,
            "errors":{"phone":["too short","taken"],"password":"ignored"}}""".toResponseBody(json)
        val result = ProviderResult.make { Response.error<String>(422, body) }
        val error = (result as ProviderResult.Error).apiError
        assertEquals(422, error.status)
        assertEquals("Invalid data", error.message)
        // List values are joined with a comma and a space, and the plain string under password is
        // left out of the map.
        assertEquals(mapOf("phone" to "too short, taken"), error.errors)
    }

    @Test
    fun successWithBodyIsItsValue() = runBlocking {
        assertEquals("ok", ProviderResult.make { Response.success("ok") }.value)
    }

    @Test
    fun emptySuccessBodyAndUnreadableErrorsBecomeEmptyErrors() = runBlocking {
        // A successful response with no body is also an error, with status 0, the same as
        // unreadable error text; a missing host maps to -2.
        val empty = ProviderResult.make { Response.success<String>(null) }
        assertEquals(0, empty.error?.status)
        assertEquals(0, ProviderResult.parseError("not json").status)
        assertEquals(-2, ProviderResult.make<String> { throw UnknownHostException("no host") }.error?.status)
    }
}
