// Stand-in for the China Telecom sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.ctcc

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.impl.CarrierStandInLogin

class CTCCLogin(product: ThirdPartyProduct) : CarrierStandInLogin(product, "com.ct.client", ThirdPartyFailResult.Code.SDK_MOBILE_TM)
