/*
 * Drives the Facebook login with answers placed under LoginManager's RESULT_KEY and pins the
 * callback that each answer gives. A success needs both a token and a current Profile. It is
 * reported once the profile is there, either at once or on the profile's first change, with the
 * photo URI asked for at 500 by 500. A failure logs Facebook out, and a result that arrives after
 * the activity is destroyed reaches no listener.
 */
package tv.athena.thirdparty.impl.facebook

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginClient
import com.facebook.login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.ThirdPartyTestBase
import java.util.Date

class FacebookLoginTest : ThirdPartyTestBase() {
    private val token = AccessToken("fb-token", Date(System.currentTimeMillis() + 3600_000))
    /**
     * openId and userName come from the profile and headerUri from its picture URI; code stays
     * empty.
     */
    private val success = "success FACEBOOK fb-token|7|Ann|https://graph.facebook.com/7/picture?width=500&height=500|"

    /**
     * The error message and error code are the same in every answer; only the result code and the
     * token vary.
     */
    private fun result(code: LoginClient.Result.Code, token: AccessToken? = null) =
            Intent().putExtra(LoginManager.RESULT_KEY, LoginClient.Result(code, token, "failed", "190"))

    @Before
    fun signedOut() {
        // Clears the static token and profile, which would otherwise carry over between tests.
        LoginManager.getInstance().logOut()
    }

    @Test
    fun successWithTheProfileAlreadyThere() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        Profile.setCurrentProfile(Profile("7", "Ann"))
        answer(OK, result(LoginClient.Result.Code.SUCCESS, token))
        assertEquals(listOf(success), events)
    }

    @Test
    fun successWaitsForTheProfileOnce() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        answer(OK, result(LoginClient.Result.Code.SUCCESS, token))
        assertEquals(emptyList<String>(), events)
        Profile.setCurrentProfile(Profile("7", "Ann"))
        // The second profile change adds nothing, because the login reports only once.
        Profile.setCurrentProfile(Profile("8", "Bo"))
        assertEquals(listOf(success), events)
    }

    @Test
    fun cancelAndCancelWithAValidToken() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        answer(OK, result(LoginClient.Result.Code.CANCEL))
        assertEquals(listOf("cancel FACEBOOK"), events)

        // With a valid current token and profile, even a canceled answer is reported as a success.
        AccessToken.setCurrentAccessToken(token)
        Profile.setCurrentProfile(Profile("7", "Ann"))
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        answer(CANCELED, result(LoginClient.Result.Code.CANCEL))
        assertEquals(listOf("cancel FACEBOOK", success), events)
    }

    @Test
    fun unexpectedResults() {
        // The expected codes are 100061 for SUCCESS without a token, 100062 for OK without a
        // Result, 100064 for the unknown result code 7, and 100020 for ERROR; RESULT_CANCELED with
        // no Result is a cancel.
        val cases = listOf(
                Pair(OK, result(LoginClient.Result.Code.SUCCESS)) to "failed FACEBOOK 100061",
                Pair(OK, Intent().putExtra("other", 1)) to "failed FACEBOOK 100062",
                Pair(7, result(LoginClient.Result.Code.SUCCESS, token)) to "failed FACEBOOK 100064",
                Pair(CANCELED, Intent()) to "cancel FACEBOOK",
                Pair(OK, result(LoginClient.Result.Code.ERROR)) to "failed FACEBOOK 100020")
        for ((answer, expected) in cases) {
            events.clear()
            ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
            answer(answer.first, answer.second)
            assertEquals(listOf(expected), events)
        }
    }

    @Test
    fun failureLogsFacebookOut() {
        AccessToken.setCurrentAccessToken(token)
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        answer(OK, result(LoginClient.Result.Code.ERROR))
        assertNull(AccessToken.getCurrentAccessToken())
    }

    @Test
    fun lateResultAfterTheActivityIsDestroyedReachesNoListener() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        controller.pause().stop().destroy()
        Profile.setCurrentProfile(Profile("7", "Ann"))
        answer(OK, result(LoginClient.Result.Code.SUCCESS, token))
        assertEquals(emptyList<String>(), events)
    }
}
