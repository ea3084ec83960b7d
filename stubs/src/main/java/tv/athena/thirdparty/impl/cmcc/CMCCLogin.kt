// Stand-in for the China Mobile sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.cmcc

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.impl.CarrierStandInLogin

class CMCCLogin(product: ThirdPartyProduct) : CarrierStandInLogin(product, "com.greenpoint.android.mc10086.activity", ThirdPartyFailResult.Code.SDK_MOBILE_MM)
