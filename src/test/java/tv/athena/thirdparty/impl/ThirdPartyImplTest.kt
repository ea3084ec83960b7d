/*
 * Checks how ThirdPartyImpl routes work. After startup the ThirdParty facade and ThirdPartyBase
 * both point at it, and an activity result reaches only the current login, matched by its request
 * code. Logout or a removed listener keeps outcomes from reaching the app. VK serves as a login
 * that answers through a plain Intent.
 */
package tv.athena.thirdparty.impl

import android.content.Intent
import com.facebook.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.twitter.TwitterLogin
import tv.athena.thirdparty.impl.vk.VKLogin
import java.util.Date

class ThirdPartyImplTest : ThirdPartyTestBase() {
    /**
     * The code is read from a fresh VKLogin, so these tests rely on every VKLogin using the same
     * requestCode.
     */
    private val vkCode = VKLogin(ThirdPartyProduct.VK).requestCode
    /**
     * The answer carries only a token, so its success has an empty openId, name, photo and code.
     */
    private val vkAnswer = Intent().putExtra(StandInLogin.EXTRA_TOKEN, "vk-token")

    @Test
    fun applyJoinsTheFacadeAndTheBaseToTheImpl() {
        // Both references are cleared first, so the assertions prove that startLibrary sets them
        // itself.
        ThirdParty.mThirdPartyImpl = null
        ThirdPartyBase.mThirdPartyImpl = null
        startLibrary()
        assertSame(ThirdPartyImpl, ThirdParty.mThirdPartyImpl)
        assertSame(ThirdPartyImpl, ThirdPartyBase.mThirdPartyImpl)
    }

    @Test
    fun removedListenerHearsNothing() {
        ThirdParty.removeEventListener()
        ThirdParty.thirdParty(activity, ThirdPartyProduct.VK)
        answer(OK, vkAnswer)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun unmappedProductsGetTheUnknownLogin() {
        // Neither product starts a screen, and the VK code stays unclaimed afterwards, so no login
        // is current for them.
        for (product in listOf(ThirdPartyProduct.MOBILE, ThirdPartyProduct.NONE)) {
            ThirdParty.thirdParty(activity, product)
            assertNull(shadowOf(activity).nextStartedActivityForResult)
            assertFalse(ThirdPartyBase.onActivityResult(vkCode, OK, vkAnswer))
        }
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun logoutOfAProductAndOfTheCurrentLogin() {
        AccessToken.setCurrentAccessToken(AccessToken("t", Date(System.currentTimeMillis() + 60_000)))
        ThirdParty.logout(ThirdPartyProduct.FACEBOOK)
        assertNull(AccessToken.getCurrentAccessToken())

        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        AccessToken.setCurrentAccessToken(AccessToken("t", Date(System.currentTimeMillis() + 60_000)))
        // NONE logs out the current login: Facebook's token goes because the Facebook login
        // started above is current, and that login is dropped.
        ThirdParty.logout(ThirdPartyProduct.NONE)
        assertNull(AccessToken.getCurrentAccessToken())
        // The current login is cleared: its results reach nothing.
        assertFalse(ThirdPartyBase.onActivityResult(shadowOf(activity).nextStartedActivityForResult.requestCode, CANCELED, Intent()))
    }

    @Test
    fun resultsOfAPlainActivityReachTheCurrentLogin() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.VK)
        assertTrue(ThirdPartyBase.onActivityResult(vkCode, OK, vkAnswer))
        assertEquals(listOf("success VK vk-token||||"), events)
    }

    @Test
    fun sdkApiLoginBecomesTheCurrentLogin() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.VK)
        shadowOf(activity).nextStartedActivityForResult
        // The SDK API login starts no screen, yet it replaces VK as the current login: VK's code
        // goes unclaimed and Twitter's is claimed, though its cancel reaches no listener.
        ThirdParty.thirdPartyBySdkApi(activity, ThirdPartyProduct.TWITTER, "params")
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertFalse(ThirdPartyBase.onActivityResult(vkCode, OK, vkAnswer))
        val twitterCode = TwitterLogin(ThirdPartyProduct.TWITTER).requestCode
        assertTrue(ThirdPartyBase.onActivityResult(twitterCode, CANCELED, Intent()))
        assertEquals(emptyList<String>(), events)
    }
}
