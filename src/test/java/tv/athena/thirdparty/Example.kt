/*
 * Runs the library end to end as a host app would, and asserts nothing. It builds and starts the
 * service as Axis does, enables Facebook and Google, and sets one listener that prints. It then
 * signs in with each product by answering the screen that product started, through the activity's
 * onActivityResult. Each answer carries the request code of the screen it answers, read back from
 * Robolectric's record of started activities. The context, the service start and the product list
 * all come before any login, and the listener comes before the first login.
 */
package tv.athena.thirdparty

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginClient
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.AxisLifecycle
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.`IThirdPartyService$$AxisBinder`
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.util.RuntimeInfo
import java.util.Date

/**
 * Does the host app's part, and no more: Robolectric is the device, this is the app. Run it with
 * `mvn -q test -Dtest=Example`; it prints the callbacks that the app's listener hears.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun signInWithFacebookAndGoogle() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.sAppContext = app
        // What Axis does when the app asks for IThirdPartyService.
        val service = `IThirdPartyService$$AxisBinder`().buildAxisPoint(IThirdPartyService::class.java)
        (service as AxisLifecycle).init()
        service.config().initProducts(listOf(ThirdPartyProduct.FACEBOOK, ThirdPartyProduct.GOOGLE)).apply()

        // setup() takes the activity through create, start and resume, so it can start screens for
        // a result and receive their answers.
        val activity = Robolectric.buildActivity(AeFragmentActivity::class.java).setup().get()
        ThirdParty.setEventListener(object : IThirdPartyListener {
            override fun onTPLSuccess(thirdPartyProduct: ThirdPartyProduct, thirdPartyUserInfo: ThirdPartyUserInfo) {
                println("onTPLSuccess $thirdPartyProduct $thirdPartyUserInfo")
            }

            override fun onTPLFailed(thirdPartyProduct: ThirdPartyProduct, thirdPartyFailResult: ThirdPartyFailResult, ex: Throwable) {
                println("onTPLFailed $thirdPartyProduct $thirdPartyFailResult $ex")
            }

            override fun onCancel(thirdPartyProduct: ThirdPartyProduct) {
                println("onCancel $thirdPartyProduct")
            }
        })

        // Facebook's sign-in screen answers with a token; the profile loads after it.
        ThirdParty.thirdParty(activity, ThirdPartyProduct.FACEBOOK)
        val facebookScreen = shadowOf(activity).nextStartedActivityForResult
        // The expiry is an hour ahead, so isExpired gives false for the rest of the run.
        val token = AccessToken("facebook-token", Date(System.currentTimeMillis() + 3600_000))
        activity.onActivityResult(facebookScreen.requestCode, Activity.RESULT_OK, Intent().putExtra(LoginManager.RESULT_KEY,
                LoginClient.Result(LoginClient.Result.Code.SUCCESS, token, null, null)))
        // The Facebook success reaches the listener only once a current profile exists, so this
        // line completes the first sign-in.
        Profile.setCurrentProfile(Profile("10001", "Ann Example"))

        // Google's sign-in screen, on a device with Play services, answers with a signed-in account.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        // Without the package installed just above, this call would fail at once with 200001 and
        // start no screen.
        ThirdParty.thirdParty(activity, ThirdPartyProduct.GOOGLE)
        val googleScreen = shadowOf(activity).nextStartedActivityForResult
        // Status 0 with an account gives a success that carries the account's id, name, photo and
        // server auth code, with an empty token.
        activity.onActivityResult(googleScreen.requestCode, Activity.RESULT_OK, Intent()
                .putExtra(Auth.SignInApi.EXTRA_STATUS_CODE, 0)
                .putExtra(Auth.SignInApi.EXTRA_ACCOUNT, GoogleSignInAccount("20002", "Bo Example", "bo@example.com",
                        Uri.parse("https://example.com/bo.png"), "server-auth-code")))
    }
}
