/*
 * Each subclass gets a fresh activity per test, the shared library already started, and Recorder
 * as its listener. A test drives a login through ThirdParty, hands back the screen's answer with
 * answer(), and then compares events with the expected lines. Each line holds the callback's kind
 * and product, followed by describe() of the user info, the openId for a taken number, or the fail
 * result's resultCode.
 */
package tv.athena.thirdparty.impl

import android.app.Activity
import android.content.Intent
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.core.axis.AxisLifecycle
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.`IThirdPartyService$$AxisBinder`
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.util.RuntimeInfo

/** Starts the library as the host app does, with a listener that writes down each callback. */
@RunWith(RobolectricTestRunner::class)
abstract class ThirdPartyTestBase {
    /**
     * Holds the lines in callback order; tests compare the whole list, so an extra or a missing
     * callback fails them.
     */
    val events = mutableListOf<String>()
    val listener = Recorder()

    /**
     * Recorder is inner so that it appends to this test's events; the one object serves as both
     * the login listener and the number-taking listener.
     */
    inner class Recorder : IThirdPartyListener, IThridPartyTakeANumberListener {
        override fun onTPLSuccess(thirdPartyProduct: ThirdPartyProduct, thirdPartyUserInfo: ThirdPartyUserInfo) {
            events += "success $thirdPartyProduct ${describe(thirdPartyUserInfo)}"
        }

        override fun onTPLFailed(thirdPartyProduct: ThirdPartyProduct, thirdPartyFailResult: ThirdPartyFailResult, ex: Throwable) {
            events += "failed $thirdPartyProduct ${thirdPartyFailResult.resultCode}"
        }

        override fun onCancel(thirdPartyProduct: ThirdPartyProduct) {
            events += "cancel $thirdPartyProduct"
        }

        override fun onTANSuccess(thirdPartyProduct: ThirdPartyProduct, thirdPartyUserInfo: ThirdPartyUserInfo) {
            events += "number $thirdPartyProduct ${thirdPartyUserInfo.openId}"
        }

        override fun onTANFailed(thirdPartyProduct: ThirdPartyProduct, thirdPartyFailResult: ThirdPartyFailResult, ex: Throwable) {
            events += "no number $thirdPartyProduct ${thirdPartyFailResult.resultCode}"
        }
    }
    /**
     * Kept so that a test can drive the lifecycle, as the Facebook test that destroys the activity
     * does.
     */
    lateinit var controller: ActivityController<AeFragmentActivity>
    lateinit var activity: AeFragmentActivity

    @Before
    fun startLibrary() {
        RuntimeInfo.sAppContext = RuntimeEnvironment.getApplication()
        val service = `IThirdPartyService$$AxisBinder`().buildAxisPoint(IThirdPartyService::class.java)
        (service as AxisLifecycle).init()
        service.config().initProducts(listOf(ThirdPartyProduct.FACEBOOK, ThirdPartyProduct.GOOGLE)).apply()
        // The library's state outlives a test: start each one with no current login.
        ThirdParty.logout(ThirdPartyProduct.NONE)
        controller = Robolectric.buildActivity(AeFragmentActivity::class.java).setup()
        activity = controller.get()
        ThirdParty.setEventListener(listener)
    }

    /** Hands the activity the answer of the screen that the last login started. */
    fun answer(resultCode: Int, data: Intent?) {
        // Takes the next screen started for a result out of Robolectric's record, so each answer
        // needs its own started login; with none started, the null here throws.
        val started = shadowOf(activity).nextStartedActivityForResult
        activity.onActivityResult(started.requestCode, resultCode, data)
    }

    /**
     * Expected lines show missing fields as nothing between the bars, so the library gives empty
     * strings there and not null, which would print as null.
     */
    fun describe(info: ThirdPartyUserInfo) = "${info.token}|${info.openId}|${info.userName}|${info.headerUri}|${info.code}"

    companion object {
        const val OK = Activity.RESULT_OK
        const val CANCELED = Activity.RESULT_CANCELED
    }
}
