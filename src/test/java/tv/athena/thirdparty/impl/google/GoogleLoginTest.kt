/*
 * Answers the Google sign-in screen with Auth.SignInApi's status code and account extras, then
 * checks the callback that each answer gives. Without the Play services package no screen starts
 * and the failure comes at once. With it, status 0 and an account give a success with an empty
 * token and the account's id, display name, photo URI and server auth code.
 */
package tv.athena.thirdparty.impl.google

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.ThirdPartyTestBase

class GoogleLoginTest : ThirdPartyTestBase() {
    private val account = GoogleSignInAccount("42", "Ann", "ann@example.com", Uri.parse("https://example.com/ann.png"), "auth-code")

    private fun installPlayServices() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
    }

    private fun signIn(statusCode: Int, account: GoogleSignInAccount?) {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.GOOGLE)
        // Every answer carries RESULT_OK; only the status code and the account differ.
        answer(OK, Intent().putExtra(Auth.SignInApi.EXTRA_STATUS_CODE, statusCode).putExtra(Auth.SignInApi.EXTRA_ACCOUNT, account))
    }

    @Test
    fun playServicesMissing() {
        ThirdParty.thirdParty(activity, ThirdPartyProduct.GOOGLE)
        assertEquals(listOf("failed GOOGLE 200001"), events)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun successGivesTheAccountAndTheServerAuthCode() {
        installPlayServices()
        signIn(0, account)
        // An account whose fields are all null still succeeds, with every field empty rather than
        // null.
        signIn(0, GoogleSignInAccount(null, null, null, null, null))
        assertEquals(listOf("success GOOGLE |42|Ann|https://example.com/ann.png|auth-code", "success GOOGLE ||||"), events)
    }

    @Test
    fun failedAndCanceledSignIns() {
        installPlayServices()
        // In order: status 0 without an account fails with 200003, 12501 and 16 give a cancel, 14
        // fails with 100002 and 7 fails with 100027, while a RESULT_CANCELED answer with no data
        // fails with 100001.
        signIn(0, null)
        signIn(12501, null)
        signIn(14, null)
        signIn(16, null)
        signIn(7, null)
        ThirdParty.thirdParty(activity, ThirdPartyProduct.GOOGLE)
        answer(CANCELED, null)
        assertEquals(listOf("failed GOOGLE 200003", "cancel GOOGLE", "failed GOOGLE 100002", "cancel GOOGLE",
                "failed GOOGLE 100027", "failed GOOGLE 100001"), events)
    }

    @Test
    fun signInScreenGetsTheConfiguredClientId() {
        installPlayServices()
        GoogleConfig.clientId = "configured-client"
        ThirdParty.thirdParty(activity, ThirdPartyProduct.GOOGLE)
        // Reset at once because GoogleConfig is shared between tests; the assertion below shows
        // the id was already read when the screen was started.
        GoogleConfig.clientId = ""
        val screen = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("configured-client", screen.getStringExtra(Auth.SignInApi.EXTRA_SERVER_CLIENT_ID))
    }

    @Test
    fun logoutSignsOutOnceConnected() {
        installPlayServices()
        signIn(0, account)
        // Sign-out waits for the connection: the account stays signed in until the main looper
        // runs its queued work.
        ThirdParty.logout(ThirdPartyProduct.GOOGLE)
        assertNotNull(Auth.GoogleSignInApi.signedInAccount)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(Auth.GoogleSignInApi.signedInAccount)
    }
}
