/*
 * Covers logins that are answered with StandInLogin's extras, using VK, and number taking with
 * MOBILE_CMCC. VK's screen is an Intent for the provider's own package, and the answer's token,
 * openId, name and photo become the user info. A canceled answer gives a cancel, and an OK answer
 * with no extras gives failure 100020.
 */
package tv.athena.thirdparty.impl

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyProduct

class StandInLoginTest : ThirdPartyTestBase() {

    @Test
    fun loginThroughTheProvidersApp() {
        val answer = Intent().putExtra(StandInLogin.EXTRA_TOKEN, "vk-token").putExtra(StandInLogin.EXTRA_OPEN_ID, "5")
                .putExtra(StandInLogin.EXTRA_USER_NAME, "Ann").putExtra(StandInLogin.EXTRA_HEADER_URI, "https://example.com/a.png")
        ThirdParty.thirdParty(activity, ThirdPartyProduct.VK)
        val screen = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.vkontakte.android", screen.intent.`package`)
        // An answer under any other request code is not claimed: the call gives false and nothing
        // is recorded.
        assertFalse(ThirdPartyBase.onActivityResult(screen.requestCode + 1, OK, answer))
        activity.onActivityResult(screen.requestCode, OK, answer)
        ThirdParty.thirdParty(activity, ThirdPartyProduct.VK)
        answer(CANCELED, null)
        ThirdParty.thirdParty(activity, ThirdPartyProduct.VK)
        answer(OK, Intent())
        assertEquals(listOf("success VK vk-token|5|Ann|https://example.com/a.png|", "cancel VK", "failed VK 100020"), events)
    }

    @Test
    fun takeANumberFromTheSim() {
        // With no line number on the SIM, the first take fails with 115002; once the
        // TelephonyManager shadow has a number, the second take gives it as openId.
        ThirdParty.takeANumber(activity, ThirdPartyProduct.MOBILE_CMCC, listener)
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setLine1Number("13800138000")
        ThirdParty.takeANumber(activity, ThirdPartyProduct.MOBILE_CMCC, listener)
        assertEquals(listOf("no number MOBILE_CMCC 115002", "number MOBILE_CMCC 13800138000"), events)
    }
}
