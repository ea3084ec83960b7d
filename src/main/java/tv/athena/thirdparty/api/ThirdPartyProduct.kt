package tv.athena.thirdparty.api

/**
 * Enumerates the login providers a caller can pick, each paired with a string key, such as GOOGLE
 * with "google".
 */
enum class ThirdPartyProduct(val key: String) {

    FACEBOOK("facebook"),
    GOOGLE("google"),
    TWITTER("twitter"),
    INSTAGRAM("instagram"),
    TWITCH("twitch"),
    VK("vk"),
    LINE("line"),
    WECHAT("wechat"),
    WEIBO("weibo"),
    QQ("qq"),

    MOBILE("mobile"),
    MOBILE_CMCC("china-mobile"),
    MOBILE_CTCC("china-telecom"),

    NONE("")
}
