// Stand-in for the LINE sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.line

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class LineLogin(product: ThirdPartyProduct) : StandInLogin(product, "jp.naver.line.android")
