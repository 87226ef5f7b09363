/*
 * Tests DevicesRepoImpl.check with a provider that returns a fixed result and records what
 * getDevices receives. Five devices give Success with the token, six give Limit carrying the list,
 * and a failed list request still gives Success.
 */
package app.repo

import app.remote.providers.DevicesProvider
import app.result.ProviderResult
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.Device
import ua.lormelor.common.models.DeviceResponse
import ua.lormelor.common.models.DevicesResult

class DevicesRepoImplTest {
    private class FakeDevices(val answer: ProviderResult<DeviceResponse>) : DevicesProvider {
        /**
         * Set by getDevices, so a test can check the string check sends: "Bearer " followed by the
         * token.
         */
        var sentHeader: String? = null
        override suspend fun delDevice(token: String, id: String) = ProviderResult.success(Unit)
        override suspend fun delDevice(id: String) = ProviderResult.success(Unit)
        override suspend fun getDevices(remoteId: String): ProviderResult<DeviceResponse> {
            sentHeader = remoteId
            return answer
        }
    }

    /**
     * Builds a response of n devices with distinct ids, e.g. n = 2 gives u0/d0 and u1/d1.
     */
    private fun devices(n: Int) = DeviceResponse(List(n) { Device("u$it", "d$it", Date(), Date()) })

    @Test
    fun fiveDevicesPassSixHitTheLimit() = runBlocking {
        val five = FakeDevices(ProviderResult.success(devices(5)))
        assertEquals(DevicesResult.Success("t"), DevicesRepoImpl(five).check("t"))
        assertEquals("Bearer t", five.sentHeader)
        val six = DevicesRepoImpl(FakeDevices(ProviderResult.success(devices(6)))).check("t")
        assertEquals(6, (six as DevicesResult.Limit).devices.size)
    }

    @Test
    fun failedDeviceListDoesNotBlockSignIn() = runBlocking {
        val failing = FakeDevices(ProviderResult.error(ApiError(500, "down")))
        assertEquals(DevicesResult.Success("t"), DevicesRepoImpl(failing).check("t"))
    }
}
