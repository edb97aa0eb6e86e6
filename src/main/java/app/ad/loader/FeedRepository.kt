package app.ad.loader

import app.lifecycle2.AppProxy
import app.network.client.ApiClient

/**
 * The news server as the feed's channel pages ([FeedDataSource]) ask it: its [MessageService], the last channel list
 * kept ([FeedCache]), and the product id (`pid`, [baseUrl]) and channel (`cha`, [userAgent]) each request sends.
 * The server's address is the system property `news.server`.
 */
object FeedRepository {
    val api: MessageService by lazy {
        ApiClient.createService(System.getProperty("news.server", "http://localhost/"), MessageService::class.java, null)
    }

    val cache = FeedCache

    val baseUrl: String get() = AppProxy.getProjectId()

    val userAgent: String get() = AppProxy.getChannel()
}
