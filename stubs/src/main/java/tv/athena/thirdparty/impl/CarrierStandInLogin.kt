// Stand-in for the carriers' sign-in modules (China Mobile, China Telecom) that ship apart from this library:
// a carrier's sign-in works on its SIM, and its take-a-number fetches the SIM's phone number.
package tv.athena.thirdparty.impl

import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.util.RuntimeInfo

abstract class CarrierStandInLogin(product: ThirdPartyProduct, providerPackage: String, private val failCode: Int) :
        StandInLogin(product, providerPackage) {

    private fun telephonyManager() =
            RuntimeInfo.getSAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override fun isInstall(): Boolean {
        return telephonyManager().simState == TelephonyManager.SIM_STATE_READY
    }

    override fun takeANumber(activity: AeFragmentActivity, listener: IThridPartyTakeANumberListener) {
        val lineNumber = runCatching { telephonyManager().line1Number }
        val number = lineNumber.getOrNull()
        if (!number.isNullOrEmpty()) {
            listener.onTANSuccess(product, ThirdPartyUserInfo("", number, "", 0, Uri.EMPTY, ""))
        } else {
            listener.onTANFailed(product,
                    ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, failCode, "$product gives no number"),
                    lineNumber.exceptionOrNull() ?: Exception("The SIM gives no line number"))
        }
    }
}
