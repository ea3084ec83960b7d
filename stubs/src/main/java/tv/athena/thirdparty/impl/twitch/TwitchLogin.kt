// Stand-in for the Twitch sign-in module, which ships apart from this library (see StandInLogin).
package tv.athena.thirdparty.impl.twitch

import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.impl.StandInLogin

class TwitchLogin(product: ThirdPartyProduct) : StandInLogin(product, "tv.twitch.android.app")
