// Stand-in for the Twitter sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.twitter

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class TwitterLogin(product: ThirdPartyProduct) : StandInLogin(product, "com.twitter.android")
