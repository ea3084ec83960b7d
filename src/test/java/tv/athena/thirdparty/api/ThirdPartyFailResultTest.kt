/*
 * Pins the resultCode that ThirdPartyFailResult packs from a fail type and a code, with one case
 * per type, including a negative code and a negative result.
 */
package tv.athena.thirdparty.api

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.athena.thirdparty.api.ThirdPartyFailResult.FailType

class ThirdPartyFailResultTest {

    private fun resultCode(failType: FailType, code: Int) = ThirdPartyFailResult(failType, code, "").resultCode

    @Test
    fun resultCodePacksTheTypeAndTheCode() {
        assertEquals(310005, resultCode(FailType.THIRDPARTY_LOCAL, -5))
        assertEquals(100000, resultCode(FailType.THIRDPARTY_SDK, 1))
        assertEquals(200001, resultCode(FailType.THIRDPARTY_ARCH, ThirdPartyFailResult.Code.ARCH_UNINSTALL))
        assertEquals(-86892, resultCode(FailType.UNKNOWN, 13108))
    }
}
