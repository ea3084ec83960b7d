// Stand-in for the QQ sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.qq

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class QQLogin(product: ThirdPartyProduct) : StandInLogin(product, "com.tencent.mobileqq")
