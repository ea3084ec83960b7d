package tv.athena.thirdparty.impl.google

/**
 * google 配置信息
 */
object GoogleConfig {
    /**
     * Used as the client id only when the CLIENT_ID string resource is empty.
     */
    var clientId = ""
}
