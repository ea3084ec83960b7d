// Stand-in for the Weibo sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.weibo

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class WeiBoLogin(product: ThirdPartyProduct) : StandInLogin(product, "com.sina.weibo")
