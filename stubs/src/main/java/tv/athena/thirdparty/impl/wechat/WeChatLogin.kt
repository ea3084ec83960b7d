// Stand-in for the WeChat sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.wechat

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class WeChatLogin(product: ThirdPartyProduct) : StandInLogin(product, "com.tencent.mm")
